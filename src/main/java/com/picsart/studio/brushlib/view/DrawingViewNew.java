/*
 * Routes touches either to the tool of the current editing mode or, when there is none, to every
 * touch interceptor that hasn't rejected the gesture. Drawing follows the same split, adding
 * either the tool's overlay and gizmo or the interceptors' previews above each layer. commitAction
 * records a finished edit in history and in the action collector, then redraws.
 */
package com.picsart.studio.brushlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.picsart.studio.brushlib.input.TouchResponse;
import com.picsart.studio.brushlib.util.PremiumActionType;
import com.picsart.studio.videogenerator.ActionCollector;
import com.picsart.studio.videogenerator.actions.Action;

import java.util.ArrayList;
import java.util.EnumMap;

import garteto.layer.Layer;
import garteto.tools.OverlayTool;

/** A drawing view whose touches go to registered interceptors (brush controllers). */
public class DrawingViewNew extends DrawingView {
    // A finger must move this far, in screen pixels, before a brush stroke starts.
    public static final float TOUCH_SLOP = 8f;

    public interface TouchInterceptor {
        TouchResponse onTouchEvent(MotionEvent event);

        /** The screen paused: a stroke in progress must end now. */
        void drawingPaused();
    }

    /** Draws live content over a layer as it is shown. */
    public interface LayerOverlayRenderer {
        void drawStrokePreview(Canvas canvas, Layer layer);

        void drawLayerOverlay(Canvas canvas, Layer layer);
    }

    public final ArrayList<TouchInterceptor> touchInterceptors = new ArrayList<>();
    // Interceptors that rejected the current gesture get no more of its events.
    public final ArrayList<TouchInterceptor> rejected = new ArrayList<>();
    // The tools of the TEXT and LAYER_TRANSFORM modes; in BRUSH the interceptors get the touches.
    public final EnumMap<EditingMode, OverlayTool> modeTools = new EnumMap<>(EditingMode.class);

    public DrawingViewNew(Context context, int canvasWidth, int canvasHeight) {
        super(context, canvasWidth, canvasHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the mode has a tool, it takes every event and interceptors see none.
        OverlayTool tool = modeTools.get(getEditingMode());
        if (tool != null) {
            tool.onTouchEvent(event);
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new gesture starts with no rejections.
            rejected.clear();
        }
        // Iterates over a copy so an interceptor can add or remove interceptors during dispatch.
        for (TouchInterceptor interceptor : new ArrayList<>(touchInterceptors)) {
            // ACCEPT doesn't stop the others: every interceptor not yet rejected gets every event.
            if (!rejected.contains(interceptor) && interceptor.onTouchEvent(event) == TouchResponse.REJECT) {
                rejected.add(interceptor);
            }
        }
        // Always true, so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Records a finished change of layer: a history snapshot (unless skipHistory), the action for
     * the video, then afterCommit if given.
     */
    public void commitAction(Layer layer, Action action, Runnable afterCommit, boolean skipHistory, PremiumActionType premiumActionType) {
        if (!skipHistory) {
            getState().onLayerChanged(layer, premiumActionType);
        }
        ActionCollector.instance.addAction(getContext(), action);
        if (afterCommit != null) {
            afterCommit.run();
        }
        // A full invalidate after afterCommit, so anything afterCommit changed appears in the next
        // frame.
        invalidate();
    }

    @Override
    protected void drawOverLayer(Canvas canvas, Layer layer) {
        OverlayTool tool = modeTools.get(getEditingMode());
        if (tool != null) {
            // The gizmo is drawn after the overlay so its frame and handles sit on top.
            tool.drawOverlay(canvas, layer);
            tool.drawGizmo(canvas, layer);
            return;
        }
        for (TouchInterceptor interceptor : touchInterceptors) {
            // Only interceptors that also draw take part: the stroke preview first, then the layer
            // overlay.
            if (interceptor instanceof LayerOverlayRenderer) {
                ((LayerOverlayRenderer) interceptor).drawStrokePreview(canvas, layer);
                ((LayerOverlayRenderer) interceptor).drawLayerOverlay(canvas, layer);
            }
        }
    }
}
