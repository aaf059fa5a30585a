/*
 * Draws text along a stroke's path and takes its bounds from that path. The paints passed in are
 * changed in place: typeface and style here, transfer mode in setMode, and shader in setGradients.
 * Until a stroke is set, nothing is drawn and the bounds are empty.
 */
package com.picsart.studio.brushlib.overlay;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.picsart.studio.brushlib.stroke.Stroke;
import com.picsart.studio.brushlib.view.DrawingView;

/** Text written along a stroke, filled and optionally outlined. */
public final class TextOverlay extends Overlay {
    public final String text;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final boolean hasBorder;
    public final boolean hasGradient;
    public int fillColor;
    public int gradientColor;
    public Stroke stroke;

    public TextOverlay(String text, Paint fillPaint, Paint strokePaint, boolean hasBorder, Typeface typeface, boolean hasGradient, int fillColor, int gradientColor) {
        this.text = text;
        this.fillPaint = fillPaint;
        this.strokePaint = strokePaint;
        this.hasBorder = hasBorder;
        this.hasGradient = hasGradient;
        this.fillColor = fillColor;
        this.gradientColor = gradientColor;
        // A null typeface keeps whatever typeface the paints already use.
        if (typeface != null) {
            fillPaint.setTypeface(typeface);
            strokePaint.setTypeface(typeface);
        }
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setStroke(Stroke stroke) {
        this.stroke = stroke;
    }

    public void setMode(DrawingView.DrawingMode drawingMode) {
        // ERASE's clear mode makes the text erase pixels; DRAW's null restores normal drawing.
        fillPaint.setXfermode(drawingMode.xfermode);
        strokePaint.setXfermode(drawingMode.xfermode);
    }

    /** Fills the text from fillColor at its top to gradientColor at its bottom. */
    public void setGradients(int fillColor, int gradientColor) {
        this.fillColor = fillColor;
        this.gradientColor = gradientColor;
        RectF bounds = getContentBounds();
        // The gradient is vertical and starts one text size above the path's top, because glyphs
        // rise above their baseline on the path. CLAMP holds the end colours beyond the gradient.
        // It uses the current stroke's bounds, so set the stroke first.
        fillPaint.setShader(new LinearGradient(0, bounds.top - fillPaint.getTextSize(), 0, bounds.bottom, fillColor, gradientColor, Shader.TileMode.CLAMP));
    }

    @Override
    public RectF getContentBounds() {
        RectF bounds = new RectF();
        if (stroke != null) {
            stroke.getPath().computeBounds(bounds, true);
        }
        return bounds;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (stroke == null) {
            return;
        }
        if (!hasGradient) {
            // With a gradient, the shader supplies the colour; otherwise the colour is reset on
            // every draw.
            fillPaint.setColor(fillColor);
        }
        canvas.drawTextOnPath(text, stroke.getPath(), 0, 0, fillPaint);
        if (hasBorder) {
            // The outline is drawn after the fill so it lies on top.
            canvas.drawTextOnPath(text, stroke.getPath(), 0, 0, strokePaint);
        }
    }
}
