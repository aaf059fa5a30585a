package garteto.animation;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Parses compositions from a JSON document or from the first JSON entry of a zip. Streams are
 * closed. The cache key is only carried for the callers' caching.
 */
public final class CompositionFactory {
    private CompositionFactory() {
    }

    public static CompositionResult<AnimationComposition> fromJsonStream(InputStream stream, String cacheKey) {
        try (InputStream in = stream) {
            return new CompositionResult<>(new AnimationComposition(new JSONObject(readText(in))));
        } catch (Exception e) {
            return new CompositionResult<>(e);
        }
    }

    public static CompositionResult<AnimationComposition> fromZipStream(Context context, ZipInputStream stream, String cacheKey) {
        try (ZipInputStream in = stream) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                if (!entry.isDirectory() && entry.getName().endsWith(".json") && !entry.getName().contains("__MACOSX")) {
                    return new CompositionResult<>(new AnimationComposition(new JSONObject(readText(in))));
                }
            }
            return new CompositionResult<>(new IllegalArgumentException("no animation in zip"));
        } catch (Exception e) {
            return new CompositionResult<>(e);
        }
    }

    static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
