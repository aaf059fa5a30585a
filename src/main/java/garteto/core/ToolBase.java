/*
 * Both drawing hooks default to doing nothing, so a tool overrides only the ones it draws.
 */
package garteto.core;

import android.graphics.Canvas;

import garteto.layer.Layer;

/** A drawing tool that may draw its live content and its handles over a layer. */
public interface ToolBase {
    default void drawOverlay(Canvas canvas, Layer layer) {
    }

    default void drawGizmo(Canvas canvas, Layer layer) {
    }
}
