/*
 * Holds one scale and translation and applies them three ways: screen points back to the canvas,
 * canvas rectangles to the screen, and as a Canvas transform for drawing in canvas coordinates.
 */
package com.picsart.studio.brushlib.camera;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

/** Maps canvas coordinates to the screen: screen = canvas * scale + translation. */
public final class Camera {
    public float scale = 1f;
    public float translateX;
    public float translateY;

    /** Maps a screen point to the canvas; src and dst may be the same point. */
    public void mapToCanvas(PointF src, PointF dst) {
        // With scale 2 and translateX 10, screen x 30 gives canvas x 10.
        dst.set((src.x - translateX) / scale, (src.y - translateY) / scale);
    }

    public void mapRectToScreen(RectF rect) {
        rect.set(rect.left * scale + translateX, rect.top * scale + translateY,
                rect.right * scale + translateX, rect.bottom * scale + translateY);
    }

    public void applyTransform(Canvas canvas) {
        canvas.translate(translateX, translateY);
        canvas.scale(scale, scale);
    }
}
