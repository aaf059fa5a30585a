/*
 * Draws the part of a stroke between two path lengths using the inherited stretch drawing, through
 * a paint made half transparent.
 */
package com.picsart.studio.brushlib.brush;

import android.graphics.Canvas;

import com.picsart.studio.brushlib.stroke.Stroke;

/** Draws each new stretch of the stroke as a half transparent trail. */
public class TrailBrush extends Brush {
    public TrailBrush(String name) {
        super(22, name);
    }

    @Override
    protected void updatePaint() {
        super.updatePaint();
        // This runs after the parent's update, so this alpha of 128 out of 255 wins.
        paint.setAlpha(128);
    }

    public void drawTrail(float fromLength, float toLength, Canvas canvas, Stroke stroke) {
        drawStretch(fromLength, toLength, canvas, stroke);
    }
}
