/*
 * Compresses a bitmap into a file and closes the file in every case.
 */
package garteto.bitmapio;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.File;

/**
 * Writes bitmaps to files.
 */
public final class BitmapFiles {
    private BitmapFiles() {
    }

    public static void save(File file, Bitmap bitmap, Bitmap.CompressFormat format, Context context) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 applies to lossy formats; PNG ignores it.
            bitmap.compress(format, 90, out);
        } catch (IOException e) {
            // The IOException becomes an unchecked exception, so callers need not declare it but
            // must expect it.
            throw new IllegalStateException("cannot write " + file, e);
        }
    }
}
