/*
 * Keeps a list of layers, a camera and the editing state, and paints them in order: a grey
 * backdrop, the canvas area in white, then each visible layer's bitmap through the camera, with
 * drawOverLayer after each one. Drawing mode changes are passed to listeners, and editing mode
 * changes remember the mode before. Subclasses add touch handling and live content through
 * drawOverLayer.
 */
package com.picsart.studio.brushlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.view.View;

import com.picsart.studio.brushlib.camera.Camera;
import com.picsart.studio.brushlib.state.DrawingState;

import java.util.ArrayList;
import java.util.UUID;

import garteto.layer.Layer;

/** Shows the layers of a drawing through a camera; tools draw into the selected layer. */
public class DrawingView extends View {
    // A finger must move this far, in screen pixels, before a text stroke starts.
    public static final float MIN_DRAG_DISTANCE = 10f;

    public enum DrawingMode {
        /**
         * A null xfermode means the paint draws normally.
         */
        DRAW(null),
        // Erasing clears the pixels under the brush.
        ERASE(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        public final Xfermode xfermode;

        DrawingMode(Xfermode xfermode) {
            this.xfermode = xfermode;
        }
    }

    public enum EditingMode {
        BRUSH,
        TEXT,
        LAYER_TRANSFORM
    }

    /** Told when the drawing mode changes. */
    public interface DrawingModeListener {
        void applyDrawingMode(DrawingMode drawingMode);
    }

    public final ArrayList<Layer> layers = new ArrayList<>();
    public Layer selectedLayer;
    public final Camera camera = new Camera();
    public final DrawingState state = new DrawingState();
    public final ArrayList<DrawingModeListener> drawingModeListeners = new ArrayList<>();
    /**
     * A new random id for each view instance.
     */
    public final String drawingSessionId = UUID.randomUUID().toString();
    public DrawingMode drawingMode = DrawingMode.DRAW;
    public EditingMode editingMode = EditingMode.BRUSH;
    public EditingMode previousEditingMode;

    public DrawingView(Context context, int canvasWidth, int canvasHeight) {
        super(context);
        // The first layer is sized to the canvas and selected.
        selectedLayer = new Layer(canvasWidth, canvasHeight);
        layers.add(selectedLayer);
    }

    public Layer getSelectedLayer() {
        return selectedLayer;
    }

    public Camera getCamera() {
        return camera;
    }

    public DrawingState getState() {
        return state;
    }

    public String getDrawingSessionId() {
        return drawingSessionId;
    }

    /** The canvas area on screen, through the camera. */
    public RectF getCanvasRectInScreen() {
        // The selected layer's bitmap size stands for the canvas size.
        RectF rect = new RectF(0, 0, selectedLayer.bitmap.getWidth(), selectedLayer.bitmap.getHeight());
        camera.mapRectToScreen(rect);
        return rect;
    }

    public DrawingMode getDrawingMode() {
        return drawingMode;
    }

    public void setDrawingMode(DrawingMode drawingMode) {
        // The mode is set before notifying, so listeners that read getDrawingMode see the new
        // mode; they run in the order they were added.
        this.drawingMode = drawingMode;
        for (DrawingModeListener listener : drawingModeListeners) {
            listener.applyDrawingMode(drawingMode);
        }
    }

    public EditingMode getEditingMode() {
        return editingMode;
    }

    public void setEditingMode(EditingMode editingMode) {
        // Recorded on every call, so setting the same mode twice leaves the previous mode equal to
        // the current one.
        previousEditingMode = this.editingMode;
        this.editingMode = editingMode;
    }

    public void invalidateRegion(RectF region) {
        // Floor and ceiling round outward, so a region from 10.4 to 20.2 invalidates 10 to 21.
        invalidate((int) Math.floor(region.left), (int) Math.floor(region.top), (int) Math.ceil(region.right), (int) Math.ceil(region.bottom));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        canvas.save();
        // The clip limits the white fill to the canvas's screen rectangle, and restore lifts it
        // before the layers are drawn.
        canvas.clipRect(getCanvasRectInScreen());
        canvas.drawColor(Color.WHITE);
        canvas.restore();
        // Layers draw in list order, with later ones on top; hidden layers skip both their bitmap
        // and their overlay.
        for (Layer layer : layers) {
            if (layer.visible) {
                canvas.save();
                // Each layer's transform is saved and restored, so drawOverLayer gets the
                // untransformed screen canvas.
                camera.applyTransform(canvas);
                canvas.drawBitmap(layer.bitmap, 0, 0, null);
                canvas.restore();
                drawOverLayer(canvas, layer);
            }
        }
    }

    /** Draws live tool content above a layer, in screen coordinates. */
    protected void drawOverLayer(Canvas canvas, Layer layer) {
    }
}
