/*
 * Makes a 512 by 512 drawing view the whole screen and wires a brush controller and the text and
 * transform tools to it. Brush choices and mode changes go through this activity, which keeps the
 * controller and the view in step. Subscription status is read once, at creation.
 */
package com.socialin.android.photo.draw;

import android.app.Activity;
import android.os.Bundle;

import com.picsart.studio.ads.SubscriptionService;
import com.picsart.studio.brushlib.brush.Brush;
import com.picsart.studio.brushlib.view.DrawingView;
import com.picsart.studio.brushlib.view.DrawingViewNew;

import garteto.brushtool.BrushDrawController;
import garteto.drawing.DrawingActivityHolder;
import garteto.tools.TextTool;
import garteto.tools.TransformTool;

/** The drawing screen: one drawing view whose touches go to the brush, text or transform tool of its mode. */
public class DrawingActivityNew extends Activity {
    public static final int CANVAS_SIZE = 512;

    public final BrushSettings brushSettings = new BrushSettings();
    public final PremiumManager premiumManager = new PremiumManager();
    public final PremiumDialog premiumDialog = new PremiumDialog();
    public boolean isSubscribed;
    public DrawingViewNew drawingView;
    public BrushDrawController brushController;
    public TextTool textTool;
    public TransformTool transformTool;
    // True while a stroke is being drawn.
    public boolean strokeInProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSubscribed = SubscriptionService.Companion.getInstance().isSubscribed();
        drawingView = new DrawingViewNew(this, CANVAS_SIZE, CANVAS_SIZE);
        setContentView(drawingView);
        // Has to exist before selectBrush(0), which reads the controller's params.
        brushController = new BrushDrawController(drawingView);
        brushController.activityRef = new DrawingActivityHolder(this);
        // Keeps strokeInProgress matched to what the controller reports.
        brushController.progressListener = inProgress -> strokeInProgress = inProgress;
        selectBrush(0);
        textTool = new TextTool(drawingView);
        // The text tool hears mode changes and handles TEXT-mode touches; the transform tool only
        // handles LAYER_TRANSFORM touches.
        drawingView.drawingModeListeners.add(textTool);
        transformTool = new TransformTool(drawingView);
        drawingView.modeTools.put(DrawingView.EditingMode.TEXT, textTool);
        drawingView.modeTools.put(DrawingView.EditingMode.LAYER_TRANSFORM, transformTool);
    }

    /**
     * Records the index, gives the brush the controller's current params and the view's current
     * mode, then makes it the controller's brush; the index must be 0 to 10.
     */
    public void selectBrush(int index) {
        brushSettings.brushIndex = index;
        Brush brush = brushSettings.brushes.get(index);
        brush.setParams(brushController.brushParams);
        brush.applyDrawingMode(drawingView.getDrawingMode());
        brushController.brush = brush;
    }

    public void setDrawingMode(DrawingView.DrawingMode drawingMode) {
        // The stroke in progress ends in the old mode first.
        brushController.setDrawingMode(drawingMode);
        drawingView.setDrawingMode(drawingMode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (DrawingViewNew.TouchInterceptor interceptor : drawingView.touchInterceptors) {
            interceptor.drawingPaused();
        }
    }
}
