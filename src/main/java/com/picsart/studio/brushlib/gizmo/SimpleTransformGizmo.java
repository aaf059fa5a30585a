/*
 * Uses Gizmo's behaviour unchanged, so a down outside the overlay returns NONE and leaves the
 * gizmo active.
 */
package com.picsart.studio.brushlib.gizmo;

import android.content.res.Resources;

import com.picsart.studio.brushlib.camera.Camera;
import com.picsart.studio.brushlib.overlay.Overlay;

/** Moves an overlay and applies or cancels it; touches outside it are ignored. */
public final class SimpleTransformGizmo extends Gizmo {
    public SimpleTransformGizmo(Resources resources, Overlay overlay, Camera camera) {
        super(resources, overlay, camera);
    }
}
