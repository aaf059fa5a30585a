/*
 * Keeps downloaded animations as files in one directory. A download first goes to a temp name and
 * becomes the final cached file only once committed; otherwise it is deleted.
 */
package garteto.animationnetwork;

import com.airbnb.lottie.network.FileExtension;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Files of fetched animations, named after their URL. A download is kept as a temp file until it
 * parsed.
 */
public final class NetworkCache {
    private final File dir;

    public NetworkCache(File dir) {
        this.dir = dir;
    }

    public File cacheDir() {
        // Creates the directory on every access, so callers still work after the directory was
        // cleared. mkdirs does nothing when the directory exists.
        dir.mkdirs();
        return dir;
    }

    public static String fileNameFor(String url, FileExtension extension, boolean temp) {
        // Every run of non-word characters is dropped; for example, a/b-c.json gives
        // anim_cache_abcjson followed by the extension.
        return "anim_cache_" + url.replaceAll("\\W+", "") + (temp ? extension.tempExtension() : extension.extension);
    }

    File writeTempFile(String url, InputStream stream, FileExtension extension) throws IOException {
        File file = new File(cacheDir(), fileNameFor(url, extension, true));
        // REPLACE_EXISTING overwrites a temp file left by an earlier download of the same URL.
        Files.copy(stream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    void commitTempFile(File temp, String url, FileExtension extension) {
        // If the rename fails, the temp file is deleted, so no half-committed file remains.
        if (!temp.renameTo(new File(cacheDir(), fileNameFor(url, extension, false)))) {
            temp.delete();
        }
    }
}
