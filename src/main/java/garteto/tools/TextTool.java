/*
 * Draws a configured text along a path traced by touch, then commits it into the selected layer
 * when the gesture ends. configure must supply the text, paints and style first. A down on a
 * visible layer records the point; the stroke starts at once for a stylus or eraser tool, or after
 * a long enough drag held at least 100 ms for a finger. Each later move adds a canvas point and
 * refreshes the TextOverlay that drawOverlay previews, and up or the tracked pointer lifting calls
 * finishStroke to draw it in and record it.
 */
package garteto.tools;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.widget.Toast;

import com.picsart.studio.brushlib.input.TouchResponse;
import com.picsart.studio.brushlib.overlay.TextOverlay;
import com.picsart.studio.brushlib.stroke.Stroke;
import com.picsart.studio.brushlib.textart.DrawTextStyle;
import com.picsart.studio.brushlib.util.PremiumActionType;
import com.picsart.studio.brushlib.view.DrawingView;
import com.picsart.studio.videogenerator.ActionCollector;
import com.picsart.studio.videogenerator.actions.OverlayAdditionAction;

import java.util.UUID;

import mutnauq.sucof.nevird.R;

import garteto.geometry.GeometryUtils;
import garteto.layer.Layer;

public final class TextTool extends OverlayTool implements DrawingView.DrawingModeListener {
    /**
     * True from a down on a visible layer until up, cancel or a second finger; moves are only
     * followed while it is set.
     */
    public boolean drawing;
    public Paint fillPaint = new Paint();
    public boolean isEraser;
    /**
     * Screen coordinates of the down, used for the drag threshold; downPoint holds the same point
     * mapped to canvas space and anchors the stroke.
     */
    public final PointF rawDownPoint = new PointF();
    /**
     * Id of the first pointer; moves read only this pointer, and its pointer-up ends the stroke.
     */
    public int pointerId;
    public Stroke stroke;
    public Paint strokePaint = new Paint();
    public boolean strokeStarted;
    public Parcelable styleState;
    public DrawTextStyle textStyle;
    public String text;
    public final DrawingView drawingView;
    public final PointF downPoint = new PointF();

    public TextTool(DrawingView drawingView) {
        this.drawingView = drawingView;
    }

    /**
     * The paints only shape overlays created later, as createOverlay copies them, so the live
     * overlay gets the new mode through setMode.
     */
    public final void applyDrawingMode(DrawingView.DrawingMode drawingMode) {
        if (this.fillPaint != null) {
            this.fillPaint.setXfermode(drawingMode.xfermode);
        }
        if (this.strokePaint != null) {
            this.strokePaint.setXfermode(drawingMode.xfermode);
        }
        if (this.overlay != null) {
            ((TextOverlay) this.overlay).setMode(drawingMode);
        }
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void drawOverlay(Canvas canvas, Layer layer) {
        // The overlay holds canvas coordinates, so the camera transform is applied after clipping
        // to the canvas area on screen.
        if (drawingView.getSelectedLayer() == layer && this.overlay != null && layer.visible) {
            canvas.save();
            canvas.clipRect(drawingView.getCanvasRectInScreen());
            drawingView.getCamera().applyTransform(canvas);
            this.overlay.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public final void drawGizmo(Canvas canvas, Layer layer) {
    }

    public final void createOverlay(float x, float y) {
        // Without a style no overlay is made, so addStrokePoint and finishStroke do nothing for
        // this gesture apart from clearing.
        if (this.textStyle == null) {
            return;
        }
        // The paints are copied, so later xfermode changes on the tool's paints do not reach this
        // overlay.
        TextOverlay textOverlay = new TextOverlay(this.text, new Paint(this.fillPaint), new Paint(this.strokePaint), this.textStyle.hasBorder, this.textStyle.textStyleData, this.textStyle.hasGradient, this.textStyle.fillColor, this.textStyle.gradientColor);
        String text = this.text;
        boolean hasGradient = this.textStyle.hasGradient;
        int fillColor = this.textStyle.fillColor;
        int gradientColor = this.textStyle.gradientColor;
        Rect textBounds = new Rect();
        Paint paint = new Paint();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        if (hasGradient) {
            paint.setShader(new LinearGradient(x, y - textBounds.height(), x, y, fillColor, gradientColor, Shader.TileMode.CLAMP));
        } else {
            paint.setColor(fillColor);
        }
        // this.stroke must already exist when this runs, which is why both callers obtain the
        // stroke first; addStrokePoint passes it again after each point.
        textOverlay.setStroke(this.stroke);
        this.overlay = textOverlay;
    }

    public final void finishStroke() {
        // All three conditions are needed to commit; after a plain tap only the clearing below
        // runs.
        if (this.overlay != null && this.strokeStarted && this.stroke != null) {
            TextOverlay textOverlay = (TextOverlay) this.overlay;
            Layer selectedLayer = drawingView.getSelectedLayer();
            // The gradient and the current drawing mode are set again right before drawing, so the
            // committed text uses the mode active at commit time.
            if (this.textStyle.hasGradient) {
                textOverlay.setGradients(this.textStyle.fillColor, this.textStyle.gradientColor);
            }
            textOverlay.setMode(drawingView.getDrawingMode());
            textOverlay.draw(selectedLayer.canvas);
            PremiumActionType premiumActionType = null;
            // Only eraser text gets a premium type: DRAW mode maps to DRAW_BRUSH and any other
            // mode to ERASE_BRUSH; other text passes null.
            if (this.isEraser) {
                if (drawingView.getDrawingMode() == DrawingView.DrawingMode.DRAW) {
                    premiumActionType = PremiumActionType.DRAW_BRUSH;
                } else {
                    premiumActionType = PremiumActionType.ERASE_BRUSH;
                }
            }
            drawingView.getState().onLayerChanged(selectedLayer, premiumActionType);
            // The snapshot key is read after onLayerChanged, and the layer id must be a UUID
            // string or UUID.fromString throws.
            ActionCollector.instance.addAction(drawingView.getContext(), new OverlayAdditionAction(this.overlay, UUID.fromString(selectedLayer.id), drawingView.getState().history.getCurrentSnapshot().key));
        }
        this.stroke = null;
        this.overlay = null;
    }

    /**
     * Must run before drawing. The caller's Paint objects are kept by reference and get the
     * current drawing mode's xfermode here.
     */
    public final void configure(String text, Paint fillPaint, Paint strokePaint, DrawTextStyle textStyle, Parcelable styleState, boolean isEraser) {
        this.fillPaint = fillPaint;
        this.strokePaint = strokePaint;
        this.textStyle = textStyle;
        this.text = text;
        this.styleState = styleState;
        this.isEraser = isEraser;
        this.fillPaint.setXfermode(this.drawingView.getDrawingMode().xfermode);
        this.strokePaint.setXfermode(this.drawingView.getDrawingMode().xfermode);
    }

    /**
     * Points arrive in canvas coordinates; the two extra values are always zero, and invalidate
     * redraws the preview.
     */
    public final void addStrokePoint(float x, float y) {
        if (this.stroke != null && this.overlay != null) {
            this.stroke.addPoint(x, y, 0.0f, 0.0f);
            ((TextOverlay) this.overlay).setStroke(this.stroke);
            this.drawingView.invalidate();
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    public final TouchResponse onTouchEvent(MotionEvent motionEvent) {
        TouchResponse touchResponse;
        int actionMasked = motionEvent.getActionMasked();
        int actionIndex = motionEvent.getActionIndex();
        int toolType = motionEvent.getToolType(actionIndex);
        // Stylus and eraser tools start the stroke right on touch down
        boolean isStylus = toolType == MotionEvent.TOOL_TYPE_STYLUS || toolType == MotionEvent.TOOL_TYPE_ERASER;
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked != MotionEvent.ACTION_MOVE) {
                    // A second finger stops drawing without committing; the stroke and overlay
                    // stay until the next up, where finishStroke finds strokeStarted false and
                    // just clears them.
                    if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                        touchResponse = TouchResponse.REJECT;
                        this.strokeStarted = false;
                        this.drawing = false;
                    } else if (actionMasked != MotionEvent.ACTION_POINTER_UP) {
                        // Reached by ACTION_CANCEL and any other masked action not handled above.
                        touchResponse = TouchResponse.UNDEFINED;
                        this.strokeStarted = false;
                        this.drawing = false;
                        // A cancelled gesture leaves no text preview behind.
                        this.stroke = null;
                        this.overlay = null;
                    } else if (motionEvent.getPointerId(actionIndex) == this.pointerId) {
                        finishStroke();
                        touchResponse = TouchResponse.REJECT;
                        this.strokeStarted = false;
                        this.drawing = false;
                    } else {
                        touchResponse = TouchResponse.UNDEFINED;
                    }
                } else if (this.drawing) {
                    int pointerIndex = motionEvent.findPointerIndex(this.pointerId);
                    // The index is -1 once the tracked pointer is gone, and the event is then
                    // rejected.
                    if (pointerIndex != -1) {
                        float x = motionEvent.getX(pointerIndex);
                        float y = motionEvent.getY(pointerIndex);
                        PointF canvasPoint = new PointF(x, y);
                        drawingView.getCamera().mapToCanvas(canvasPoint, canvasPoint);
                        if (this.strokeStarted) {
                            addStrokePoint(canvasPoint.x, canvasPoint.y);
                            touchResponse = TouchResponse.ACCEPT;
                        } else {
                            // rawDownPoint holds raw screen coordinates, so this distance is in
                            // screen pixels. downPoint is in canvas coordinates.
                            float distance = GeometryUtils.distance(x, y, rawDownPoint.x, rawDownPoint.y);
                            long heldTime = motionEvent.getEventTime() - motionEvent.getDownTime();
                            // A finger must move at least MIN_DRAG_DISTANCE screen pixels and be
                            // down for 100 ms; a fast flick at 60 ms stays UNDEFINED until a later
                            // move reaches 100 ms.
                            if (distance >= DrawingView.MIN_DRAG_DISTANCE && heldTime >= 100) {
                                this.strokeStarted = true;
                                // The stroke starts at the down point, so its first segment spans
                                // the whole drag, and it exists before createOverlay hands it to
                                // the overlay.
                                this.stroke = Stroke.obtain();
                                this.stroke.setStartPoint(downPoint.x, downPoint.y, 0.0f, 0.0f);
                                createOverlay(downPoint.x, downPoint.y);
                                addStrokePoint(canvasPoint.x, canvasPoint.y);
                                touchResponse = TouchResponse.ACCEPT;
                            } else {
                                touchResponse = TouchResponse.UNDEFINED;
                            }
                        }
                    } else {
                        touchResponse = TouchResponse.REJECT;
                    }
                } else {
                    touchResponse = TouchResponse.REJECT;
                }
            } else {
                // At ACTION_UP only one pointer is left, so index 0 is the lifting pointer.
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                PointF upPoint = new PointF(x, y);
                drawingView.getCamera().mapToCanvas(upPoint, upPoint);
                if (this.strokeStarted) {
                    addStrokePoint(upPoint.x, upPoint.y);
                }
                // A tap that never started a stroke reaches here too and leaves nothing drawn.
                finishStroke();
                touchResponse = TouchResponse.REJECT;
                this.strokeStarted = false;
                this.drawing = false;
            }
        } else {
            // Reset first so a down on a hidden layer leaves drawing false.
            this.drawing = false;
            if (drawingView.getSelectedLayer().visible) {
                this.drawing = true;
                this.pointerId = motionEvent.getPointerId(0);
                rawDownPoint.set(motionEvent.getX(0), motionEvent.getY(0));
                // mapToCanvas writes into downPoint and leaves rawDownPoint in screen space.
                drawingView.getCamera().mapToCanvas(rawDownPoint, downPoint);
                if (isStylus) {
                    this.stroke = Stroke.obtain();
                    this.stroke.setStartPoint(downPoint.x, downPoint.y, 0.0f, 0.0f);
                    this.strokeStarted = true;
                    createOverlay(downPoint.x, downPoint.y);
                    touchResponse = TouchResponse.ACCEPT;
                } else {
                    touchResponse = TouchResponse.UNDEFINED;
                }
            } else {
                // A hidden layer rejects the gesture and shows the layer-locked message.
                touchResponse = TouchResponse.REJECT;
                Toast.makeText(drawingView.getContext(), R.string.drawing_layer_locked, Toast.LENGTH_SHORT).show();
            }
        }
        return touchResponse;
    }
}
