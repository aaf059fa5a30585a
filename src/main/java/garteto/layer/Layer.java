/*
 * Owns a new ARGB_8888 bitmap of the given size and a canvas bound to it, so drawing on canvas
 * changes bitmap.
 */
package garteto.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.UUID;

/** One bitmap layer of a drawing; tools draw into it through canvas. */
public final class Layer {
    /**
     * A random value per instance, which tells apart layers that are otherwise the same.
     */
    public final String id = UUID.randomUUID().toString();
    public final Bitmap bitmap;
    public final Canvas canvas;
    public boolean visible = true;
    public boolean editable = true;

    public Layer(int width, int height) {
        // Four bytes per pixel: a 1000x1000 layer takes about 4 MB.
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(bitmap);
    }
}
