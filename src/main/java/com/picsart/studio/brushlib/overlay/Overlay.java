/*
 * Places content in canvas space by an offset plus a scale about the content's centre. draw
 * applies that placement to a Canvas, and getTransformedBounds computes the same box. Subclasses
 * supply only content bounds and drawing. ViewportTransform and setSizeInViewport turn screen
 * positions and sizes into these fields through a Camera.
 */
package com.picsart.studio.brushlib.overlay;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.picsart.studio.brushlib.camera.Camera;

/**
 * Content drawn over a layer before it is drawn into it. Its place is an offset and a scale about
 * the content's centre, in canvas coordinates.
 */
public abstract class Overlay {
    public float offsetX;
    public float offsetY;
    public float scale = 1f;

    /** The untransformed content's bounds, in canvas coordinates. */
    public abstract RectF getContentBounds();

    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        RectF content = getContentBounds();
        canvas.save();
        canvas.translate(offsetX, offsetY);
        // Scaling about the centre keeps the content's centre fixed while it grows or shrinks.
        canvas.scale(scale, scale, content.centerX(), content.centerY());
        drawContent(canvas);
        canvas.restore();
    }

    /** The bounds as drawn, in canvas coordinates; roundOut widens them to whole pixels. */
    public RectF getTransformedBounds(boolean roundOut) {
        RectF content = getContentBounds();
        // Example: content (0,0,100,50), offset (10,20) and scale 2 give centre (60,45), half
        // sizes 100 and 50, and bounds (-40,-5,160,95).
        float cx = content.centerX() + offsetX;
        float cy = content.centerY() + offsetY;
        float halfW = content.width() * scale / 2f;
        float halfH = content.height() * scale / 2f;
        RectF bounds = new RectF(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
        if (roundOut) {
            // Floor and ceiling widen fractional edges so the box covers every touched pixel: 10.2
            // to 20.7 becomes 10 to 21.
            bounds.set((float) Math.floor(bounds.left), (float) Math.floor(bounds.top), (float) Math.ceil(bounds.right), (float) Math.ceil(bounds.bottom));
        }
        return bounds;
    }

    public ViewportTransform getViewportTransform(Camera camera) {
        return new ViewportTransform(camera);
    }

    /** Scales the overlay so its longer side is size screen pixels. */
    public void setSizeInViewport(float size, Camera camera) {
        RectF content = getContentBounds();
        float longer = Math.max(content.width(), content.height());
        // Empty content leaves the scale unchanged rather than dividing by zero.
        if (longer > 0f) {
            // Example: size 300, camera scale 2 and a longer side of 100 give scale 1.5, which is
            // 150 canvas px and 300 screen px.
            scale = size / camera.scale / longer;
        }
    }

    /** Moves the overlay in screen coordinates. */
    public final class ViewportTransform {
        public final Camera camera;

        ViewportTransform(Camera camera) {
            this.camera = camera;
        }

        /** Puts the overlay's centre at the screen point (x, y). */
        public void setPosition(float x, float y) {
            PointF point = new PointF(x, y);
            camera.mapToCanvas(point, point);
            RectF content = getContentBounds();
            offsetX = point.x - content.centerX();
            offsetY = point.y - content.centerY();
        }
    }
}
