/*
 * Type 1. drawSegment draws the path between two lengths with the round-capped stroke paint that
 * Brush sets up.
 */
package com.picsart.studio.brushlib.brush;

import android.graphics.Canvas;

import com.picsart.studio.brushlib.stroke.Stroke;

/** Draws each new stretch of the stroke with a round pen. */
public class SegmentBrush extends Brush {
    public SegmentBrush(String name) {
        super(1, name);
    }

    public void drawSegment(float fromLength, float toLength, Canvas canvas, Stroke stroke) {
        drawStretch(fromLength, toLength, canvas, stroke);
    }
}
