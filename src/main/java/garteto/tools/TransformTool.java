/*
 * Places one overlay on the selected layer through a transform gizmo, then either draws it in or
 * drops it. setOverlay centres and sizes the overlay and builds the gizmo. onTouchEvent feeds each
 * event to the gizmo: it repaints the old and new screen bounds on a transform, drops the overlay
 * on cancel and commits it on apply. applyOverlay draws the overlay into the layer, records
 * history and an action, and may switch back to a previous brush or text mode; finish commits
 * whatever is still placed.
 */
package garteto.tools;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.Toast;

import com.picsart.studio.apiv3.model.Settings;
import com.picsart.studio.apiv3.util.AnalyticUtils;
import com.picsart.studio.brushlib.gizmo.Gizmo;
import com.picsart.studio.brushlib.gizmo.NewGizmo;
import com.picsart.studio.brushlib.gizmo.ShapeTransformGizmo;
import com.picsart.studio.brushlib.gizmo.SimpleTransformGizmo;
import com.picsart.studio.brushlib.input.TouchResponse;
import com.picsart.studio.brushlib.overlay.ImageOverlay;
import com.picsart.studio.brushlib.overlay.Overlay;
import com.picsart.studio.brushlib.view.DrawingView;
import com.picsart.studio.common.constants.EventParam;
import com.picsart.studio.videogenerator.ActionCollector;
import com.picsart.studio.videogenerator.actions.OverlayAdditionAction;

import java.util.UUID;

import mutnauq.sucof.nevird.R;

import garteto.layer.Layer;
import garteto.metadata.events.AnalyticsEvent;

public final class TransformTool extends OverlayTool {
    /**
     * gizmoBounds, lastBounds and overlayBounds are scratch rects reused on each touch to build
     * the repaint region.
     */
    public final RectF gizmoBounds;
    public Gizmo gizmo;
    public final RectF lastBounds;
    /**
     * Asks applyOverlay to return to the previous brush or text mode; set on apply and on touches
     * without a gizmo, cleared by a new overlay or once the restore is attempted.
     */
    public boolean modeRestorePending;
    public final RectF overlayBounds;
    public final DrawingView drawingView;

    public TransformTool(DrawingView drawingView) {
        Paint boundsPaint = new Paint();
        this.overlayBounds = new RectF();
        this.lastBounds = new RectF();
        this.gizmoBounds = new RectF();
        this.drawingView = drawingView;
        boundsPaint.setColor(Color.parseColor("#E5202C"));
        boundsPaint.setStyle(Paint.Style.STROKE);
        boundsPaint.setStrokeWidth(5.0f);
    }

    @Override
    public final void finish() {
        // Leaving the tool commits a placed overlay and reports it as auto-applied.
        applyOverlay(true);
    }

    @Override
    public final void drawOverlay(Canvas canvas, Layer layer) {
        // The overlay is drawn in canvas space under the camera transform, while drawGizmo draws
        // the gizmo in screen space without it.
        if (this.overlay != null) {
            if (layer == drawingView.getSelectedLayer() && layer.visible) {
                canvas.save();
                canvas.clipRect(drawingView.getCanvasRectInScreen());
                drawingView.getCamera().applyTransform(canvas);
                this.overlay.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public final void drawGizmo(Canvas canvas, Layer layer) {
        if (layer == drawingView.getSelectedLayer() && layer.visible && this.overlay != null && this.gizmo != null) {
            canvas.save();
            this.gizmo.draw(canvas);
            canvas.restore();
        }
    }

    public final void sendAnalytics(String action) {
        // Only NewGizmo sessions are tracked; the label is STICKER for an image overlay that
        // contains an image id and PHOTO otherwise.
        if (this.gizmo instanceof NewGizmo) {
            AnalyticUtils analyticUtils = AnalyticUtils.getInstance(drawingView.getContext());
            drawingView.getDrawingSessionId();
            String value = (((this.overlay instanceof ImageOverlay) && ((ImageOverlay) this.overlay).containingImageId()) ? EventParam.STICKER : EventParam.PHOTO).getValue();
            analyticUtils.track(new AnalyticsEvent(action, value));
        }
    }

    public final void applyOverlay(boolean autoApply) {
        Overlay overlay = this.overlay;
        DrawingView.EditingMode editingMode;
        if (overlay != null) {
            if (drawingView.getSelectedLayer().visible) {
                overlay.draw(drawingView.getSelectedLayer().canvas);
                // onLayerChanged runs before the action is built, so the action carries the
                // snapshot key read after it; the layer id must be a UUID string.
                drawingView.getState().onLayerChanged(drawingView.getSelectedLayer(), null);
                OverlayAdditionAction overlayAdditionAction = new OverlayAdditionAction(overlay, UUID.fromString(drawingView.getSelectedLayer().id), drawingView.getState().history.getCurrentSnapshot().key);
                // The project flag is rewritten on every commit, so it reflects only the last
                // applied overlay.
                if ((this.overlay instanceof ImageOverlay) && ((ImageOverlay) this.overlay).containingImageId()) {
                    drawingView.getState().history.project.getInfo().setContainsGraphImageId(true);
                } else {
                    drawingView.getState().history.project.getInfo().setContainsGraphImageId(false);
                }
                ActionCollector.instance.addAction(drawingView.getContext(), overlayAdditionAction);
                // An explicit apply sends its own APPLY event and then calls with false, so
                // AUTOAPPLY covers finish and touches without a gizmo.
                if (autoApply) {
                    sendAnalytics(EventParam.AUTOAPPLY.getValue());
                }
            } else {
                // On a hidden layer the overlay is not drawn, yet setOverlay(null) below still
                // drops it.
                Toast.makeText(drawingView.getContext(), R.string.drawing_layer_locked, Toast.LENGTH_SHORT).show();
            }
            if (this.modeRestorePending) {
                this.modeRestorePending = false;
                // Return to the brush or text mode that was active before the transform
                editingMode = drawingView.previousEditingMode;
                // Only BRUSH and TEXT are restored; any other previous mode leaves the current
                // mode unchanged.
                if (editingMode == DrawingView.EditingMode.BRUSH || editingMode == DrawingView.EditingMode.TEXT) {
                    drawingView.setEditingMode(editingMode);
                }
            }
            setOverlay(null);
            // The gizmo is cleared together with the overlay.
            this.gizmo = null;
        } else if (this.modeRestorePending && !drawingView.getEditingMode().equals(DrawingView.EditingMode.LAYER_TRANSFORM)) {
            this.modeRestorePending = false;
            editingMode = drawingView.previousEditingMode;
            if (editingMode == DrawingView.EditingMode.BRUSH || editingMode == DrawingView.EditingMode.TEXT) {
                drawingView.setEditingMode(editingMode);
            }
        }
    }

    /**
     * A new overlay cancels any pending mode restore and recycles a replaced image overlay. It is
     * centred in the view and sized to half the smaller view side, e.g. 1080x1920 gives 540.
     * Passing null just clears the field, as the applied overlay lives on in its action.
     */
    public final void setOverlay(Overlay overlay) {
        if (overlay != null) {
            this.modeRestorePending = false;
        }
        if (overlay != null && this.overlay instanceof ImageOverlay) {
            ((ImageOverlay) this.overlay).recycle();
        }
        if (overlay != null) {
            this.overlay = overlay;
            overlay.getViewportTransform(drawingView.getCamera()).setPosition(drawingView.getWidth() / 2.0f, drawingView.getHeight() / 2.0f);
            this.overlay.setSizeInViewport(Math.min(drawingView.getWidth(), drawingView.getHeight()) / 2.0f, drawingView.getCamera());
            // A settings flag picks the gizmo; only the simple one is switched active here.
            if (Settings.drawingShapeChangesAreEnabled()) {
                this.gizmo = new ShapeTransformGizmo(drawingView.getResources(), drawingView.getCamera(), this.overlay, drawingView);
            } else {
                this.gizmo = new SimpleTransformGizmo(drawingView.getResources(), this.overlay, drawingView.getCamera());
                this.gizmo.active = true;
            }
            drawingView.invalidate();
            return;
        }
        this.overlay = overlay;
    }

    @Override
    public final TouchResponse onTouchEvent(MotionEvent motionEvent) {
        TouchResponse touchResponse;
        Gizmo gizmo = this.gizmo;
        Gizmo.TouchResponse gizmoResponse = null;
        if (gizmo != null) {
            // These are the bounds before the event: overlay plus gizmo, in screen space.
            RectF bounds = this.overlayBounds;
            // overlay is non-null here because the gizmo is only built with an overlay and is
            // cleared together with it.
            bounds.set(this.overlay.getTransformedBounds(true));
            drawingView.getCamera().mapRectToScreen(bounds);
            this.gizmo.getBounds(this.gizmoBounds);
            bounds.union(this.gizmoBounds);
            gizmoResponse = this.gizmo.handleTouch(motionEvent);
            if (gizmoResponse == Gizmo.TouchResponse.TRANSFORMED) {
                bounds = this.lastBounds;
                bounds.set(this.overlay.getTransformedBounds(true));
                drawingView.getCamera().mapRectToScreen(bounds);
                this.gizmo.getBounds(this.gizmoBounds);
                bounds.union(this.gizmoBounds);
                // Repainting the union of old and new bounds erases the old position, e.g. a box
                // moved from (0,0,100,100) to (50,0,150,100) repaints (0,0,150,100).
                this.overlayBounds.union(bounds);
                drawingView.invalidateRegion(this.overlayBounds);
            } else if (gizmoResponse == Gizmo.TouchResponse.CANCELLED) {
                sendAnalytics(EventParam.CANCEL.getValue());
                // Cancel drops the overlay without drawing it into the layer and without restoring
                // the previous mode. A dropped image overlay is recycled here, as setOverlay(null)
                // keeps it.
                if (this.overlay instanceof ImageOverlay) {
                    ((ImageOverlay) this.overlay).recycle();
                }
                setOverlay(null);
                this.gizmo = null;
            } else if (gizmoResponse == Gizmo.TouchResponse.APPLIED) {
                sendAnalytics(EventParam.APPLY.getValue());
                // Marking the restore first lets applyOverlay switch back to the previous mode
                // after drawing the overlay in.
                this.modeRestorePending = true;
                applyOverlay(false);
            }
        } else {
            // As gizmo and overlay are set and cleared together, this call usually only handles
            // the pending mode restore.
            this.modeRestorePending = true;
            applyOverlay(true);
        }
        // The whole view is invalidated on every event, on top of the region above.
        drawingView.invalidate();
        if (gizmoResponse == Gizmo.TouchResponse.TRANSFORMED || gizmoResponse == Gizmo.TouchResponse.FOCUSED) {
            touchResponse = TouchResponse.ACCEPT;
        } else {
            // After cancel or apply the gizmo is already null, so those events fall through to
            // UNDEFINED.
            if ((this.gizmo instanceof NewGizmo) && gizmoResponse == Gizmo.TouchResponse.FOCUS_OUTSIDE) {
                touchResponse = TouchResponse.REJECT;
            } else {
                touchResponse = TouchResponse.UNDEFINED;
            }
        }
        return touchResponse;
    }
}
