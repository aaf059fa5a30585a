/*
 * Base of every recorded action; the layer it changes is fixed at construction.
 */
package com.picsart.studio.videogenerator.actions;

import java.util.UUID;

/** One replayable change of a layer. */
public abstract class Action {
    public final UUID layerId;

    protected Action(UUID layerId) {
        this.layerId = layerId;
    }
}
