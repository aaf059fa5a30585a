/*
 * Wraps NewGizmo's touch handling and asks the drawing view to redraw when focus changes, because
 * handles are drawn only while the gizmo is active.
 */
package com.picsart.studio.brushlib.gizmo;

import android.content.res.Resources;
import android.view.MotionEvent;

import com.picsart.studio.brushlib.camera.Camera;
import com.picsart.studio.brushlib.overlay.Overlay;
import com.picsart.studio.brushlib.view.DrawingView;

/** The gizmo of shape editing: focused by a touch on the overlay, unfocused by one outside. */
public final class ShapeTransformGizmo extends NewGizmo {
    public final DrawingView drawingView;

    public ShapeTransformGizmo(Resources resources, Camera camera, Overlay overlay, DrawingView drawingView) {
        super(resources, overlay, camera);
        this.drawingView = drawingView;
    }

    @Override
    public TouchResponse handleTouch(MotionEvent event) {
        // Compared after the call: a down inside an inactive gizmo sets active and one outside
        // clears it, while moves never change it.
        boolean wasActive = active;
        TouchResponse response = super.handleTouch(event);
        // Handles appear or vanish with the focus.
        if (active != wasActive) {
            drawingView.invalidate();
        }
        return response;
    }
}
