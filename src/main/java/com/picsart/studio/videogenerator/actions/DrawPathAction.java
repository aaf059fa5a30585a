/*
 * Records one stroke together with the brush that drew it, optional replay params and a scale, all
 * final, so the action cannot change once it is recorded.
 */
package com.picsart.studio.videogenerator.actions;

import com.picsart.studio.brushlib.brush.Brush;
import com.picsart.studio.brushlib.stroke.Stroke;

import java.util.UUID;

/** A brush stroke drawn on a layer. */
public final class DrawPathAction extends Action {
    public final Stroke stroke;
    public final Brush brush;
    // Params to replay with; null means the brush's own.
    public final Brush.Params params;
    public final float scale;

    public DrawPathAction(UUID layerId, Stroke stroke, Brush brush, Brush.Params params, float scale) {
        super(layerId);
        this.stroke = stroke;
        this.brush = brush;
        this.params = params;
        this.scale = scale;
    }
}
