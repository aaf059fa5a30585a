/*
 * Records an overlay drawn into a layer together with the key of the history state it produced,
 * both fixed at construction.
 */
package com.picsart.studio.videogenerator.actions;

import com.picsart.studio.brushlib.overlay.Overlay;

import java.util.UUID;

/** An overlay (text, image) drawn into a layer; snapshotKey is the history state it made. */
public final class OverlayAdditionAction extends Action {
    public final Overlay overlay;
    public final String snapshotKey;

    /**
     * Takes the overlay before the layer id, unlike DrawPathAction.
     */
    public OverlayAdditionAction(Overlay overlay, UUID layerId, String snapshotKey) {
        super(layerId);
        this.overlay = overlay;
        this.snapshotKey = snapshotKey;
    }
}
