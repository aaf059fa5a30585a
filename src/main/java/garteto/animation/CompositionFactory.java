/*
 * Turns an animation byte stream, plain or zipped, into a CompositionResult without ever throwing:
 * every failure, including a parse error, comes back as the result's exception. Both entry points
 * close the stream they receive, and both hand the decoding to parse.
 */
package garteto.animation;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Parses compositions from JSON or from the first JSON entry of a zip, closing the stream.
 */
public final class CompositionFactory {
    private CompositionFactory() {
    }

    public static CompositionResult<AnimationComposition> fromJsonStream(InputStream stream, String cacheKey) {
        // try-with-resources closes the caller's stream whether parsing succeeds or throws.
        try (InputStream in = stream) {
            return parse(in);
        } catch (Exception e) {
            return new CompositionResult<>(e);
        }
    }

    public static CompositionResult<AnimationComposition> fromZipStream(Context context, ZipInputStream stream, String cacheKey) {
        try (ZipInputStream in = stream) {
            // Entries are read in archive order and the first match wins, so any later JSON
            // entries are ignored.
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // Skips the copies that macOS archivers add under __MACOSX, which can also end in
                // .json.
                if (entry.getName().endsWith(".json") && !entry.getName().contains("__MACOSX")) {
                    // From here, reading the zip stream yields only this entry's bytes and stops
                    // at the end of the entry.
                    return parse(in);
                }
            }
            // A zip with no matching entry becomes a failed result rather than an exception.
            return new CompositionResult<>(new IllegalArgumentException("no animation in zip"));
        } catch (Exception e) {
            return new CompositionResult<>(e);
        }
    }

    private static CompositionResult<AnimationComposition> parse(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 at the end of the stream, which ends the loop. Each pass copies up to
        // 8192 bytes.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        // The bytes are decoded as UTF-8 and then parsed, and a malformed document throws into the
        // caller's catch.
        return new CompositionResult<>(new AnimationComposition(new JSONObject(out.toString("UTF-8"))));
    }
}
