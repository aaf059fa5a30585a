/*
 * Type 6 stamp brush that draws filled squares through drawMarks. createPatternCopy and
 * resetPattern start the marks again at length 0, while this brush keeps its own position.
 */
package com.picsart.studio.brushlib.brush;

import android.graphics.Canvas;

import com.picsart.studio.brushlib.stroke.Stroke;

/** Repeats a square tile along the stroke. */
public class PatternBrush extends StampBrush {
    public PatternBrush(String name) {
        super(6, name);
    }

    public PatternBrush createPatternCopy() {
        PatternBrush copy = (PatternBrush) copy();
        copy.resetPattern();
        return copy;
    }

    public void resetPattern() {
        resetStamps();
    }

    public void drawPattern(float fromLength, float toLength, Canvas canvas, Stroke stroke) {
        drawMarks(toLength, canvas, stroke, true);
    }
}
