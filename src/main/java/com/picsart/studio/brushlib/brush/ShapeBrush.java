/*
 * Type 8 stamp brush that draws filled squares through drawMarks, so their spacing and size follow
 * StampBrush's thickness times scale.
 */
package com.picsart.studio.brushlib.brush;

import android.graphics.Canvas;

import com.picsart.studio.brushlib.stroke.Stroke;

/** Places square shapes along the stroke. */
public class ShapeBrush extends StampBrush {
    public ShapeBrush(String name) {
        super(8, name);
    }

    public void drawShapes(float fromLength, float toLength, Canvas canvas, Stroke stroke) {
        // Shapes restart at the start of each stroke, which begins at length 0.
        if (fromLength == 0f) {
            resetStamps();
        }
        drawMarks(toLength, canvas, stroke, true);
    }
}
