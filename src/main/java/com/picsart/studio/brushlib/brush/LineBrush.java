/*
 * Type 21. The constructor changes the inherited paint's cap to BUTT after the base sets ROUND,
 * and drawLine draws the stretch between two lengths with that paint.
 */
package com.picsart.studio.brushlib.brush;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.picsart.studio.brushlib.stroke.Stroke;

/** Draws each new stretch of the stroke as straight lines with flat ends. */
public class LineBrush extends Brush {
    public LineBrush(String name) {
        super(21, name);
        paint.setStrokeCap(Paint.Cap.BUTT);
    }

    public void drawLine(float fromLength, float toLength, Canvas canvas, Stroke stroke) {
        drawStretch(fromLength, toLength, canvas, stroke);
    }
}
