/*
 * Changes only the outside case of Gizmo's touch handling: such a down deactivates the gizmo,
 * which hides its handles, and reports FOCUS_OUTSIDE.
 */
package com.picsart.studio.brushlib.gizmo;

import android.content.res.Resources;

import com.picsart.studio.brushlib.camera.Camera;
import com.picsart.studio.brushlib.overlay.Overlay;

/** A gizmo that starts inactive and reports touches that land outside it. */
public abstract class NewGizmo extends Gizmo {
    protected NewGizmo(Resources resources, Overlay overlay, Camera camera) {
        super(resources, overlay, camera);
    }

    @Override
    protected TouchResponse outsideResponse() {
        active = false;
        return TouchResponse.FOCUS_OUTSIDE;
    }
}
