/*
 * Turns each layer change into a new history snapshot tagged with the layer's id and the premium
 * action type.
 */
package com.picsart.studio.brushlib.state;

import com.picsart.studio.brushlib.util.PremiumActionType;

import garteto.layer.Layer;

/** The drawing's editing state: every layer change becomes a history snapshot. */
public final class DrawingState {
    public final History history = new History();

    public void onLayerChanged(Layer layer, PremiumActionType premiumActionType) {
        history.addSnapshot(layer.id, premiumActionType);
    }
}
