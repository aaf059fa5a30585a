/*
 * Holds the drawing values in Params and turns them into a round-capped stroke Paint scaled by
 * scale. It draws either a stroke's whole path or a measured part of it. Every change to params or
 * scale goes through updatePaint, which keeps the paint in line with them, and the drawing mode
 * sets the paint's transfer mode. copy gives a brush whose params and paint are separate objects.
 */
package com.picsart.studio.brushlib.brush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import com.picsart.studio.brushlib.stroke.Stroke;
import com.picsart.studio.brushlib.view.DrawingView;

/**
 * A brush that draws a stroke's path with a round pen. Types 0, 2, 4 and 7 are plain brushes; the
 * subclasses draw each new stretch of a stroke as it grows.
 */
public class Brush implements Cloneable {
    public static final class Params {
        /**
         * Only the low 24 bits count, because updatePaint forces full opacity.
         */
        public int colorRGB = Color.BLACK;
        public float thickness = 10f;
        // True when the brush keeps its size on screen as the camera zooms.
        public boolean zoomability;

        public boolean isZoomability() {
            return zoomability;
        }

        public float getThickness() {
            return thickness;
        }

        public void setColorRGB(int colorRGB) {
            this.colorRGB = colorRGB;
        }

        /**
         * Copies the values, so the two Params objects stay separate.
         */
        public void set(Params other) {
            colorRGB = other.colorRGB;
            thickness = other.thickness;
            zoomability = other.zoomability;
        }
    }

    public final int type;
    public final String name;
    /**
     * Change it through setScale so that the paint width follows; writing the field directly
     * leaves the paint as it was.
     */
    public float scale = 1f;
    public DrawingView.DrawingMode drawingMode = DrawingView.DrawingMode.DRAW;
    /**
     * Assigning a new Params here skips updatePaint; setParams copies the values and updates the
     * paint.
     */
    public Params params = new Params();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Brush(int type, String name) {
        this.type = type;
        this.name = name;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        updatePaint();
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setScale(float scale) {
        this.scale = scale;
        updatePaint();
    }

    /** Takes the given params as the brush's own. */
    public void setParams(Params params) {
        this.params.set(params);
        updatePaint();
    }

    /** Writes the brush's own params into the given ones. */
    public void syncParams(Params params) {
        params.set(this.params);
    }

    public void applyDrawingMode(DrawingView.DrawingMode drawingMode) {
        this.drawingMode = drawingMode;
        // The mode's xfermode replaces the paint's transfer mode, and drawingMode records which
        // mode was applied.
        paint.setXfermode(drawingMode.xfermode);
    }

    public void draw(Stroke stroke, Canvas canvas) {
        canvas.drawPath(stroke.getPath(), paint);
    }

    /** A copy with its own params and paint, so later changes of this brush leave it as it is. */
    public Brush copy() {
        try {
            // clone copies fields shallowly, so params and paint would be shared without the two
            // replacements below.
            Brush copy = (Brush) clone();
            copy.params = new Params();
            copy.params.set(params);
            copy.paint = new Paint(paint);
            return copy;
        } catch (CloneNotSupportedException e) {
            // Brush implements Cloneable, so clone does not throw here.
            throw new AssertionError(e);
        }
    }

    protected void updatePaint() {
        // ORing in 0xFF000000 makes any color opaque; for example 0x00FF0000 becomes opaque red,
        // 0xFFFF0000.
        paint.setColor(0xFF000000 | params.colorRGB);
        // The width is thickness times scale: thickness 10 at scale 2.5 gives 25.
        paint.setStrokeWidth(params.thickness * scale);
    }

    /** Draws the part of the stroke's path between lengths from and to. */
    protected void drawStretch(float from, float to, Canvas canvas, Stroke stroke) {
        // An empty or reversed range, such as 30 to 30, draws nothing.
        if (to <= from) {
            return;
        }
        Path part = new Path();
        // PathMeasure clamps both lengths to the path, so a to past the end draws up to the end.
        new PathMeasure(stroke.getPath(), false).getSegment(from, to, part, true);
        canvas.drawPath(part, paint);
    }
}
