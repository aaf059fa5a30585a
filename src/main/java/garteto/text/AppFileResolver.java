/*
 * Reads a class-path resource whole into a UTF-8 string; a missing resource and a read error both
 * give null, and matches compares against that string.
 */
package garteto.text;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Resolves a path to the text of the app's file there (shipped on the class path), or null. */
public final class AppFileResolver implements StringResolver {

    @Override
    public String resolve(String path) {
        try (InputStream in = AppFileResolver.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read signals the end of the stream with -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return null;
        }
    }

    /** Whether the file at path holds exactly other. */
    @Override
    public boolean matches(String path, String other) {
        // A missing file gives null, and equals(null) is false, so it never matches.
        return other.equals(resolve(path));
    }
}
