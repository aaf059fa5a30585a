/*
 * Every instance has type 28 and keeps the given subType as a field. drawComposite draws a stretch
 * of the stroke through the base class's drawStretch.
 */
package com.picsart.studio.brushlib.brush;

import android.graphics.Canvas;

import com.picsart.studio.brushlib.stroke.Stroke;

/** A brush made of another brush type's look (subType); it is counted under that type. */
public class CompositeBrush extends Brush {
    public final int subType;

    public CompositeBrush(String name, int subType) {
        super(28, name);
        this.subType = subType;
    }

    public void drawComposite(float fromLength, float toLength, Canvas canvas, Stroke stroke) {
        drawStretch(fromLength, toLength, canvas, stroke);
    }
}
