/*
 * Draws a frame around an overlay's screen bounds and turns touches into move, apply and cancel
 * responses. On each event handleTouch reads the overlay's bounds through the camera. A down
 * records the point and any pressed handle, a move shifts the overlay's offset, and an up reports
 * the handle. Subclasses decide what a down outside means through outsideResponse.
 */
package com.picsart.studio.brushlib.gizmo;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.picsart.studio.brushlib.camera.Camera;
import com.picsart.studio.brushlib.overlay.Overlay;

/**
 * Handles around an overlay on screen: dragging inside moves it, the top right handle applies it
 * and the top left handle cancels it.
 */
public abstract class Gizmo {
    /**
     * These are the gizmo's own responses, separate from the input package's TouchResponse.
     */
    public enum TouchResponse {
        NONE,
        FOCUSED,
        FOCUS_OUTSIDE,
        TRANSFORMED,
        APPLIED,
        CANCELLED
    }

    public final Overlay overlay;
    public final Camera camera;
    public final float handleRadius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // An inactive gizmo shows no handles; its first touch inside only activates it.
    public boolean active;
    public boolean dragging;
    // The handle pressed at the down, or NONE.
    public TouchResponse pressedHandle = TouchResponse.NONE;
    public float lastX;
    public float lastY;

    protected Gizmo(Resources resources, Overlay overlay, Camera camera) {
        this.overlay = overlay;
        this.camera = camera;
        // Converts 16 density-independent pixels to screen pixels, so handles keep the same
        // physical size on every screen.
        this.handleRadius = 16f * resources.getDisplayMetrics().density;
        paint.setColor(Color.parseColor("#E5202C"));
        paint.setStrokeWidth(3f);
    }

    /** The overlay's bounds on screen. */
    public RectF getOverlayBounds() {
        // getTransformedBounds returns a new rectangle, so mapping it in place changes no overlay
        // state.
        RectF bounds = overlay.getTransformedBounds(false);
        camera.mapRectToScreen(bounds);
        return bounds;
    }

    /** The screen area the gizmo covers, handles included. */
    public void getBounds(RectF out) {
        out.set(getOverlayBounds());
        // A negative inset grows each side by handleRadius, so the handle circles at the corners
        // fit inside.
        out.inset(-handleRadius, -handleRadius);
    }

    public void draw(Canvas canvas) {
        RectF bounds = getOverlayBounds();
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(bounds, paint);
        if (active) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(bounds.left, bounds.top, handleRadius, paint);
            canvas.drawCircle(bounds.right, bounds.top, handleRadius, paint);
        }
    }

    /** What a down outside the overlay and its handles means. */
    protected TouchResponse outsideResponse() {
        return TouchResponse.NONE;
    }

    public TouchResponse handleTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        RectF bounds = getOverlayBounds();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                pressedHandle = TouchResponse.NONE;
                // Handles are hit-tested as circles around the top corners, and only while active.
                // The cancel handle is tested first, so where the two circles overlap, cancel
                // wins. The down only reports FOCUSED; the handle's result waits for the up.
                if (active && Math.hypot(x - bounds.left, y - bounds.top) <= handleRadius) {
                    pressedHandle = TouchResponse.CANCELLED;
                    return TouchResponse.FOCUSED;
                }
                if (active && Math.hypot(x - bounds.right, y - bounds.top) <= handleRadius) {
                    pressedHandle = TouchResponse.APPLIED;
                    return TouchResponse.FOCUSED;
                }
                if (!bounds.contains(x, y)) {
                    return outsideResponse();
                }
                // A down inside an inactive gizmo activates it without starting a drag; only a
                // down on an already active gizmo drags.
                dragging = active;
                active = true;
                return TouchResponse.FOCUSED;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return TouchResponse.NONE;
                }
                // Dividing by the camera scale turns screen deltas into canvas offsets: at scale
                // 2, a 20 px finger move shifts the overlay 10 canvas px.
                overlay.offsetX += (x - lastX) / camera.scale;
                overlay.offsetY += (y - lastY) / camera.scale;
                lastX = x;
                lastY = y;
                return TouchResponse.TRANSFORMED;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // The up reports the handle pressed at the down even if the finger has since left
                // it, and NONE after a plain drag.
                TouchResponse pressed = pressedHandle;
                pressedHandle = TouchResponse.NONE;
                return pressed;
            default:
                // Cancel and every other action, including extra pointers, end the drag and forget
                // the pressed handle.
                dragging = false;
                pressedHandle = TouchResponse.NONE;
                return TouchResponse.NONE;
        }
    }
}
