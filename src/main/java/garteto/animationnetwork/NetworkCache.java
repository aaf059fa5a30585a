package garteto.animationnetwork;

import com.airbnb.lottie.network.FileExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files of fetched animations, named after their URL. A download goes to a temp file first and
 * gets its final name once it parsed.
 */
public final class NetworkCache {
    private final File dir;

    public NetworkCache(File dir) {
        this.dir = dir;
    }

    public File cacheDir() {
        dir.mkdirs();
        return dir;
    }

    public static String fileNameFor(String url, FileExtension extension, boolean temp) {
        return "anim_cache_" + url.replaceAll("\\W+", "") + (temp ? extension.tempExtension() : extension.extension);
    }

    File writeTempFile(String url, InputStream stream, FileExtension extension) throws IOException {
        File file = new File(cacheDir(), fileNameFor(url, extension, true));
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    void commitTempFile(String url, FileExtension extension) {
        File temp = new File(cacheDir(), fileNameFor(url, extension, true));
        File target = new File(cacheDir(), fileNameFor(url, extension, false));
        if (!temp.renameTo(target)) {
            temp.delete();
        }
    }
}
