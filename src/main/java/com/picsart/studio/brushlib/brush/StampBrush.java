/*
 * Keeps nextMark between draws, so a growing stroke gets only the marks that its new length
 * reaches. Each mark is a filled circle or square whose size is thickness times scale, centred on
 * the path at that length. The constructor switches the inherited paint to FILL, and subclasses
 * pass their own type.
 */
package com.picsart.studio.brushlib.brush;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PathMeasure;

import com.picsart.studio.brushlib.stroke.Stroke;

/** Stamps round dots along the stroke, one thickness apart. */
public class StampBrush extends Brush {
    // Stroke length at which the next mark goes.
    public float nextMark;
    /**
     * Reused for every mark: getPosTan writes x into [0] and y into [1].
     */
    public final float[] position = new float[2];

    public StampBrush(String name) {
        this(5, name);
    }

    protected StampBrush(int type, String name) {
        super(type, name);
        paint.setStyle(Paint.Style.FILL);
    }

    public StampBrush createStampCopy() {
        StampBrush copy = (StampBrush) copy();
        copy.resetStamps();
        return copy;
    }

    /** A new stroke stamps from its start again. */
    public void resetStamps() {
        nextMark = 0f;
    }

    public void drawStamps(float fromLength, float toLength, Canvas canvas, Stroke stroke) {
        drawMarks(toLength, canvas, stroke, false);
    }

    /** Draws every mark due up to toLength; marks already drawn are not drawn again. */
    protected void drawMarks(float toLength, Canvas canvas, Stroke stroke, boolean square) {
        // At least 1, so the loop always advances; thickness 10 at scale 0.5 gives marks 5 apart
        // with a half-size of 2.5.
        float size = Math.max(1f, params.thickness * scale);
        PathMeasure measure = new PathMeasure(stroke.getPath(), false);
        // With nextMark 0 and size 5, a draw up to 12 places marks at 0, 5 and 10 and leaves
        // nextMark at 15 for the next call.
        for (; nextMark <= toLength; nextMark += size) {
            // getPosTan clamps the length to the path, so a mark due past its end lands on its
            // last point.
            measure.getPosTan(nextMark, position, null);
            float half = size / 2f;
            if (square) {
                canvas.drawRect(position[0] - half, position[1] - half, position[0] + half, position[1] + half, paint);
            } else {
                canvas.drawCircle(position[0], position[1], half, paint);
            }
        }
    }
}
