/*
 * Turns touch input from the drawing view into a Stroke, draws it while the pointer moves and
 * commits it to the selected layer as an undoable action. onTouchEvent sends each event to start,
 * move, stop or cancel, and these feed points to addStrokePoint. Many brush types paint each new
 * stretch of the stroke straight onto the layer canvas as it grows; the other previewed types are
 * drawn by drawStrokePreview on top of the layer until finishStroke commits them. The flags
 * tracking, pendingDown and strokeInProgress, together with currentStroke and prevLength, carry
 * state between calls, so events must arrive in down, move, up order. finishStroke also adds the
 * seconds spent since pointer down to per-brush draw or erase totals.
 */
package garteto.brushtool;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.widget.Toast;

import com.picsart.studio.brushlib.brush.Brush;
import com.picsart.studio.brushlib.brush.CompositeBrush;
import com.picsart.studio.brushlib.brush.LineBrush;
import com.picsart.studio.brushlib.brush.PatternBrush;
import com.picsart.studio.brushlib.brush.SegmentBrush;
import com.picsart.studio.brushlib.brush.ShapeBrush;
import com.picsart.studio.brushlib.brush.StampBrush;
import com.picsart.studio.brushlib.brush.TrailBrush;
import com.picsart.studio.brushlib.input.TouchResponse;
import com.picsart.studio.brushlib.stroke.Stroke;
import com.picsart.studio.brushlib.util.PremiumActionType;
import com.picsart.studio.brushlib.view.DrawingView;
import com.picsart.studio.brushlib.view.DrawingViewNew;
import com.picsart.studio.videogenerator.actions.DrawPathAction;
import com.socialin.android.photo.draw.DrawingActivityNew;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import mutnauq.sucof.nevird.R;

import garteto.drawing.DrawingActivityHolder;
import garteto.drawing.PremiumUnlockCallback;
import garteto.geometry.GeometryUtils;
import garteto.layer.Layer;
import garteto.tools.OverlayTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PointUtils;

/**
 * Brush tool that turns touch input on a {@link DrawingViewNew} into a {@link Stroke}.
 *
 * <p>While a stroke is being drawn it is previewed on top of the selected layer; when the stroke is
 * finished ({@link #finishStroke()}) it is committed to the layer. The time spent drawing and
 * erasing with each brush is recorded as well.
 */
@SuppressLint({"NewApi"})
public final class BrushDrawController extends OverlayTool
  implements DrawingViewNew.TouchInterceptor, DrawingViewNew.LayerOverlayRenderer
{
    /** The DrawingView to receive touch events from. */
    public final DrawingViewNew drawingView;
    /** The progress listener to notify when stroke composition state changes. */
    public StrokeProgressListener progressListener;
    /** Holder of the drawing activity, used for the premium check. */
    public DrawingActivityHolder activityRef;

    /** The last smoothed stroke point, in canvas coordinates. */
    public final PointF smoothedPoint = new PointF();
    /** Midpoint between the last two stroke points, in canvas coordinates. */
    public final PointF controlPoint = new PointF();
    // True from pointer down until a stroke starts; finger input stays pending until it has moved
    // past the touch slop, while stylus or mouse input clears it at once.
    public boolean pendingDown = false;
    // Id of the pointer that went down; move follows only this pointer and cancel reacts only when
    // this pointer lifts.
    public int pointerId;
    // Event time of the pointer down, in milliseconds; a finger stroke may start only 30 ms or
    // more after it.
    public long downTime;
    // Event time of the last added point, in milliseconds; calcSpeed divides by the time elapsed
    // since it.
    public long lastEventTime;
    // Pressure at pointer down, used for the stroke's start point whenever the stroke is actually
    // created.
    public float downPressure;
    /** The stroke currently being drawn, or {@code null} if none. */
    public Stroke currentStroke;
    /** The brush to draw with. */
    public Brush brush;
    /** Length of the stroke after the latest point. */
    public float strokeLength;
    /** Length of the stroke already drawn by the brush. */
    public float prevLength;
    /** The brush params to draw with. */
    public final Brush.Params brushParams = new Brush.Params();
    /** The last point, in canvas coordinates. */
    public final PointF lastRawPoint = new PointF();
    /** Previous point (in raw input coordinates). */
    public final PointF prevRawPoint = new PointF();
    /** The point where the pointer went down, in input coordinates. */
    public final PointF downPoint = new PointF();
    // Set by addStrokePoint once the first point is added, and cleared by finishStroke or stop; it
    // gates the preview and decides whether a commit happens.
    public boolean strokeInProgress = false;
    // True from pointer down until the gesture ends; move rejects every event while it is false.
    public boolean tracking;
    // 10^9, used to turn a System.nanoTime difference into seconds.
    public final double nanosPerSecond = Math.pow(10, 9);
    // System.nanoTime at pointer down, so the recorded time includes any wait before a finger
    // stroke actually starts.
    public double startNanos;
    // Brush name mapped to seconds spent drawing.
    public HashMap<String, Double> drawTimes = new HashMap<>();
    // Brush name mapped to seconds spent erasing.
    public HashMap<String, Double> eraseTimes = new HashMap<>();
    // Display density in dpi (an int widened to float), used to make speed independent of the
    // screen.
    public final float screenDpi;
    // Brush types seen at pointer down, each stored with the value 1; a CompositeBrush is keyed by
    // its subType, not by its own type.
    public final SparseIntArray usedBrushTypes;
    // Names of locked brushes, one entry per committed stroke.
    public final ArrayList<String> brushHistory;
    // Number of keys in usedBrushTypes, counted up the first time each type is used.
    public int distinctBrushCount;

    // Builds one {"name", "seconds"} object per map entry; the order follows HashMap iteration, so
    // it is not stable between runs.
    public static JSONArray timesToJson(HashMap<String, Double> times) {
        JSONArray array = new JSONArray();
        for (String name : times.keySet()) {
            JSONObject object = new JSONObject();
            try {
                object.put("name", name);
                object.put("seconds", times.get(name));
            } catch (JSONException e) {
                // On a JSONException the object is still appended below, possibly without the
                // seconds field.
                e.printStackTrace();
            }
            array.put(object);
        }
        return array;
    }

    // Only types 0, 2, 4 and 7 are drawn here, because addStrokePoint does not paint them on the
    // layer while the stroke grows; they reach the layer only at commit.
    @Override
    public final void drawStrokePreview(Canvas canvas, Layer layer) {
        // Draws only for the selected, editable layer, and only while a live, unrecycled stroke
        // has at least one point added.
        if (layer == drawingView.getSelectedLayer() && layer.editable && currentStroke != null && !currentStroke.isRecycled() && strokeInProgress) {
            Brush brush = this.brush;
            switch (brush.getType()) {
                case 0:
                case 2:
                case 4:
                case 7:
                    canvas.save();
                    // The clip keeps the stroke inside the canvas area on screen, and the camera
                    // transform maps canvas coordinates to screen; restore removes both again.
                    canvas.clipRect(drawingView.getCanvasRectInScreen());
                    drawingView.getCamera().applyTransform(canvas);
                    brush.draw(currentStroke, canvas);
                    canvas.restore();
                    return;
            }
        }
    }

    // Finishes any pending stroke first, so that stroke is committed with the brush in the mode it
    // was drawn with before the brush switches modes.
    public final void setDrawingMode(DrawingView.DrawingMode drawingMode) {
        if (strokeInProgress) {
            finishStroke();
        }
        if (this.brush != null) {
            this.brush.applyDrawingMode(drawingMode);
        }
    }

    @Override
    public final void drawLayerOverlay(final Canvas canvas, final Layer layer) {
    }

    // drawOnLayer is false for types that addStrokePoint has already painted onto the layer, so
    // the stroke is not painted twice. The layer id must be a UUID string, or UUID.fromString
    // throws.
    public final void commitStroke(final Brush brush, final boolean drawOnLayer) {
        final Layer selectedLayer = this.drawingView.getSelectedLayer();
        if (drawOnLayer) {
            brush.draw(this.currentStroke, selectedLayer.canvas);
        }
        PremiumActionType lockedPremiumActionType = null;
        final DrawingActivityNew activity = this.activityRef != null ? this.activityRef.activity : null;
        // A locked brush is recorded in brushHistory every time it commits, duplicates included.
        // The action is tagged by the drawing mode of the committed brush. Without a holder there
        // is no premium check, as at pointer down.
        if (activity != null && activity.premiumManager.isPremiumLocked(activity.brushSettings.brushIndex, activity.drawingView.getDrawingMode().ordinal())) {
            lockedPremiumActionType = ((brush.drawingMode == DrawingView.DrawingMode.DRAW) ? PremiumActionType.DRAW_BRUSH : PremiumActionType.ERASE_BRUSH);
            this.brushHistory.add(brush.getName());
        }
        // The stroke and the brush copy go into a DrawPathAction on the selected layer; a locked
        // brush passes its action type along, otherwise null.
        this.drawingView.commitAction(selectedLayer, new DrawPathAction(UUID.fromString(selectedLayer.id), this.currentStroke, brush, null, brush.scale), null, false, lockedPremiumActionType);
    }

    /**
     * Finish a stroke: commits it to the selected layer and records the time spent with the brush.
     */
    public final void finishStroke() {
        // Calls with no points added, such as a finger tap that never passed the slop, return
        // without committing anything.
        if (!strokeInProgress) {
            return;
        }

        // The flags are cleared before the commit, so any further call made during this one
        // returns at the check above.
        tracking = false;
        strokeInProgress = false;
        progressListener.onStrokeProgress(false);

        // The committed action gets its own brush copy, so later changes to this.brush do not
        // alter it; stamp and pattern brushes are copied with their own methods.
        Brush brush;
        final int brushType = this.brush.getType();
        switch (brushType) {
            case 5:
                brush = ((StampBrush) this.brush).createStampCopy();
                break;
            case 6:
                brush = ((PatternBrush) this.brush).createPatternCopy();
                break;
            default:
                brush = this.brush.copy();
                break;
        }
        Brush.Params params = brushParams;

        float interval = 1f;
        // With zoomability on, the copy is scaled to the inverse of the camera zoom, for example
        // zoom 2 gives scale 0.5; otherwise it keeps scale 1.
        if (params.isZoomability()) {
            brush.setScale(1.0f / drawingView.getCamera().scale);
        } else {
            brush.setScale(1.0f);
        }

        // Types 1, 5, 6, 8, 21, 22 and 28 match the incremental cases in addStrokePoint, so their
        // pixels are already on the layer and only the action is recorded.
        switch (brushType) {
            case 1:
            case 5:
            case 6:
            case 8:
            case 21:
            case 22:
            case 28:
                commitStroke(brush, false);
                break;
            default:
                commitStroke(brush, true);
                break;
        }

        if (params.isZoomability()) {
            interval = 1.0f / drawingView.getCamera().scale;
        }

        // For types 0, 2 and 7 the live brush is synced with brushParams again after the commit.
        switch (this.brush.getType()) {
            case 0:
            case 2:
                this.brush.syncParams(params);
                interval = params.getThickness();
                break;
            case 4:
                float previousScale = this.brush.scale;
                this.brush.setScale(interval);
                this.brush.setScale(previousScale);
                break;
            case 7:
                this.brush.syncParams(params);
                interval = params.getThickness();
                break;
        }

        // The mode is read from the view at finish time, and the total is keyed by the live brush
        // name and rounded half up to three decimals. For example, a previous 1.2 s plus 0.4567 s
        // gives 1.657.
        final DrawingView.DrawingMode drawingMode = drawingView.getDrawingMode();
        if (drawingMode.equals(DrawingView.DrawingMode.ERASE)) {
            final String brushName = this.brush.getName();
            if (this.eraseTimes.containsKey(brushName)) {
                final double previous = this.eraseTimes.get(brushName);
                this.eraseTimes.put(brushName, new BigDecimal(previous + (System.nanoTime() - this.startNanos) / this.nanosPerSecond).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue());
            }
            else {
                this.eraseTimes.put(brushName, new BigDecimal((System.nanoTime() - this.startNanos) / this.nanosPerSecond).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue());
            }
        }
        else {
            final String brushName = this.brush.getName();
            if (this.drawTimes.containsKey(brushName)) {
                final double previous = this.drawTimes.get(brushName);
                this.drawTimes.put(brushName, new BigDecimal(previous + (System.nanoTime() - this.startNanos) / this.nanosPerSecond).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue());
            }
            else {
                this.drawTimes.put(brushName, new BigDecimal((System.nanoTime() - this.startNanos) / this.nanosPerSecond).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue());
            }
        }

        // Redraws the view so the preview of the finished stroke disappears.
        drawingView.invalidate();
    }

    /**
     * Calculate the speed — the Euclidean distance the pointer traveled since the previous point,
     * multiplied by 1000 divided by the screen density and divided by the time elapsed.
     *
     * <pre>distance/dpi * 1000/t</pre>
     *
     *
     * @param time the time of the current event, in milliseconds
     * @param x x coordinate of the current event
     * @param y y coordinate of the current event
     */
    public final float calcSpeed(final long time, final float x, final float y) {
        // Distance is measured in raw screen coordinates, not canvas coordinates. For example, dx
        // 3 and dy 4 give 5 px; at 160 dpi that becomes 5 × 1000 / 160 = 31.25, and over 10 ms the
        // result is 3.125.
        final float dx = x - this.prevRawPoint.x;
        final float dy = y - this.prevRawPoint.y;
        return (float)Math.sqrt(dx * dx + dy * dy) * (1000.0f / this.screenDpi) / (time - this.lastEventTime);
    }

    // Sets the brush scale for the current camera zoom before a stroke starts. Stamp and pattern
    // brushes reset their state first. A pattern brush scales with the zoom, while the other
    // listed types scale against it: zoom 2 gives a pattern scale of 2 but 0.5 for the others.
    // Unlisted types are left as they are.
    public final void applyZoomScale(final Brush brush, final float zoom) {
        switch (brush.getType()) {
            case 0:
            case 1:
            case 2:
            case 21:
            case 22:
            case 28:
            case 4:
            case 7:
            case 8: {
                if (brushParams.isZoomability()) {
                    brush.setScale(1.0f / zoom);
                    break;
                }
                brush.setScale(1.0f);
                break;
            }
            case 5: {
                ((StampBrush) brush).resetStamps();
                if (brushParams.isZoomability()) {
                    brush.setScale(1.0f / zoom);
                    break;
                }
                brush.setScale(1.0f);
                break;
            }
            case 6: {
                ((PatternBrush) brush).resetPattern();
                if (brushParams.isZoomability()) {
                    brush.setScale(zoom);
                    break;
                }
                brush.setScale(1.0f);
                break;
            }
            default: {
                break;
            }
        }
    }

    // Records the down state for the first pointer. Stylus or mouse input creates the stroke at
    // once and returns ACCEPT; finger input returns UNDEFINED and leaves pendingDown set, so that
    // move can decide later.
    private TouchResponse start(final MotionEvent touchEvent, final boolean preciseInput) {
        this.pointerId = touchEvent.getPointerId(0);
        final float touchX = touchEvent.getX(0);
        final float touchY = touchEvent.getY(0);
        final long touchTime = touchEvent.getEventTime();
        final float touchPressure = touchEvent.getPressure(0);
        this.pendingDown = true;
        this.downPoint.set(touchX, touchY);
        // The first speed is measured from this down point, not from the previous stroke.
        this.prevRawPoint.set(touchX, touchY);
        this.downTime = touchTime;
        this.lastEventTime = touchTime;
        this.downPressure = touchPressure;
        // Timing for the draw and erase totals starts here, at pointer down, not when the first
        // point is added.
        this.startNanos = System.nanoTime();
        int brushType;
        if (this.brush instanceof CompositeBrush) {
            brushType = ((CompositeBrush)this.brush).subType;
        }
        else {
            brushType = this.brush.getType();
        }
        // SparseIntArray.get returns 0 for a missing key, so each brush type is counted only once.
        if (this.usedBrushTypes.get(brushType) == 0) {
            ++this.distinctBrushCount;
            this.usedBrushTypes.put(brushType, 1);
        }
        TouchResponse response;
        if (preciseInput) {
            final PointF canvasPoint = new PointF(touchX, touchY);
            this.drawingView.getCamera().mapToCanvas(canvasPoint, canvasPoint);
            this.prevLength = 0.0f;
            final PointF canvasDownPoint = new PointF(this.downPoint.x, this.downPoint.y);
            this.drawingView.getCamera().mapToCanvas(canvasDownPoint, canvasDownPoint);
            // The first point lies on the down point at the down time, so it has no speed yet.
            final float speed = 0.0f;
            // The stroke starts at the down point with speed 0; the same point is then added once
            // more through addStrokePoint, which sets strokeInProgress.
            this.currentStroke = Stroke.obtain();
            this.currentStroke.setStartPoint(canvasDownPoint.x, canvasDownPoint.y, this.downPressure, 0.0f);
            this.pendingDown = false;
            this.smoothedPoint.set(canvasDownPoint.x, canvasDownPoint.y);
            // The previous raw and canvas points are reset to the down point, so the speed and
            // midpoint for the next point are measured from here.
            this.prevRawPoint.set(this.downPoint.x, this.downPoint.y);
            this.lastRawPoint.set(canvasDownPoint);
            // Applying the zoom before adding the first point means the incremental drawing
            // already uses the current zoom.
            this.applyZoomScale(this.brush, this.drawingView.getCamera().scale);
            this.addStrokePoint(canvasPoint.x, canvasPoint.y, touchTime, touchPressure, speed);
            response = TouchResponse.ACCEPT;
        } else {
            response = TouchResponse.UNDEFINED;
        }
        // Tracking is set for both input kinds, so move accepts the later events.
        this.tracking = true;
        return response;
    }

    // Adds the batched historical samples and then the current sample, oldest first, mapping each
    // one to canvas coordinates. It rejects the event if tracking stopped or if the tracked
    // pointer is absent.
    private TouchResponse move(final MotionEvent touchEvent, final boolean preciseInput) {
        if (!this.tracking) {
            return TouchResponse.REJECT;
        }
        final int pointerIndex = touchEvent.findPointerIndex(this.pointerId);
        if (pointerIndex == -1) {
            return TouchResponse.REJECT;
        }
        final float touchX = touchEvent.getX(pointerIndex);
        final float touchY = touchEvent.getY(pointerIndex);
        final long touchTime = touchEvent.getEventTime();
        final float touchPressure = touchEvent.getPressure(pointerIndex);
        final PointF point = new PointF(touchX, touchY);
        this.drawingView.getCamera().mapToCanvas(point, point);
        // Speed is computed once, from the newest sample against the point added last, and that
        // one value is passed for every sample of this event.
        final float speed = this.calcSpeed(touchTime, touchX, touchY);
        final int historySize = touchEvent.getHistorySize();
        if (preciseInput) {
            for (int i = 0; i < historySize; ++i) {
                final float historicalX = touchEvent.getHistoricalX(pointerIndex, i);
                final float historicalY = touchEvent.getHistoricalY(pointerIndex, i);
                final long historicalTime = touchEvent.getHistoricalEventTime(i);
                point.set(historicalX, historicalY);
                this.drawingView.getCamera().mapToCanvas(point, point);
                this.addStrokePoint(point.x, point.y, historicalTime, touchEvent.getHistoricalPressure(pointerIndex, i), speed);
                // prevRawPoint and lastRawPoint are updated only after addStrokePoint, because its
                // midpoint step for types 0 and 7 reads lastRawPoint as the point before the new
                // one.
                this.prevRawPoint.set(historicalX, historicalY);
                this.lastRawPoint.set(point);
            }
            point.set(touchX, touchY);
            this.drawingView.getCamera().mapToCanvas(point, point);
            this.addStrokePoint(point.x, point.y, touchTime, touchPressure, speed);
            this.prevRawPoint.set(touchX, touchY);
            this.lastRawPoint.set(point);
            return TouchResponse.ACCEPT;
        }
        if (this.pendingDown) {
            final float distance = GeometryUtils.distance(touchX, touchY, this.downPoint.x, this.downPoint.y);
            final long elapsed = touchTime - this.downTime;
            // A finger stroke starts only once both conditions hold, movement at least TOUCH_SLOP
            // away from the down point and at least 30 ms after down; until then the result is
            // UNDEFINED and nothing is drawn.
            if (distance >= DrawingViewNew.TOUCH_SLOP && elapsed >= 30L) {
                this.pendingDown = false;
                this.prevLength = 0.0f;
                final PointF canvasDownPoint = new PointF(this.downPoint.x, this.downPoint.y);
                this.drawingView.getCamera().mapToCanvas(canvasDownPoint, canvasDownPoint);
                // This repeats the stroke setup in start, then adds the batched samples so the
                // movement made during the wait is kept.
                this.currentStroke = Stroke.obtain();
                this.currentStroke.setStartPoint(canvasDownPoint.x, canvasDownPoint.y, this.downPressure, 0.0f);
                this.smoothedPoint.set(canvasDownPoint.x, canvasDownPoint.y);
                this.prevRawPoint.set(this.downPoint.x, this.downPoint.y);
                this.lastRawPoint.set(canvasDownPoint);
                this.applyZoomScale(this.brush, this.drawingView.getCamera().scale);
                for (int i = 0; i < historySize; ++i) {
                    final float historicalX = touchEvent.getHistoricalX(pointerIndex, i);
                    final float historicalY = touchEvent.getHistoricalY(pointerIndex, i);
                    final long historicalTime = touchEvent.getHistoricalEventTime(i);
                    final float historicalPressure = touchEvent.getHistoricalPressure(pointerIndex, i);
                    point.set(historicalX, historicalY);
                    this.drawingView.getCamera().mapToCanvas(point, point);
                    this.addStrokePoint(point.x, point.y, historicalTime, historicalPressure, speed);
                    this.prevRawPoint.set(historicalX, historicalY);
                    this.lastRawPoint.set(point);
                }
                point.set(touchX, touchY);
                this.drawingView.getCamera().mapToCanvas(point, point);
                this.addStrokePoint(point.x, point.y, touchTime, touchPressure, speed);
                this.prevRawPoint.set(touchX, touchY);
                this.lastRawPoint.set(point);
                return TouchResponse.ACCEPT;
            }
            return TouchResponse.UNDEFINED;
        }
        // After the stroke has started, points are added only while the current sample lies at
        // least TOUCH_SLOP from the down point. A move back near the start still returns ACCEPT
        // but adds nothing.
        if (GeometryUtils.distance(touchX, touchY, this.downPoint.x, this.downPoint.y) >= DrawingViewNew.TOUCH_SLOP) {
            for (int j = 0; j < historySize; ++j) {
                final float historicalX = touchEvent.getHistoricalX(pointerIndex, j);
                final float historicalY = touchEvent.getHistoricalY(pointerIndex, j);
                final long historicalTime = touchEvent.getHistoricalEventTime(j);
                point.set(historicalX, historicalY);
                this.drawingView.getCamera().mapToCanvas(point, point);
                this.addStrokePoint(point.x, point.y, historicalTime, touchEvent.getHistoricalPressure(pointerIndex, j), speed);
                this.prevRawPoint.set(historicalX, historicalY);
                this.lastRawPoint.set(point);
            }
            point.set(touchX, touchY);
            this.drawingView.getCamera().mapToCanvas(point, point);
            this.addStrokePoint(point.x, point.y, touchTime, touchPressure, speed);
            this.prevRawPoint.set(touchX, touchY);
            this.lastRawPoint.set(point);
        }
        return TouchResponse.ACCEPT;
    }

    // Called on a second pointer down: a stroke with points is committed, otherwise the gesture is
    // simply ended so that later moves are rejected.
    private void stop(final MotionEvent touchEvent) {
        if (this.strokeInProgress) {
            this.finishStroke();
        }
        else {
            this.tracking = false;
            this.strokeInProgress = false;
            this.progressListener.onStrokeProgress(false);
        }
    }

    // Only lifting the tracked pointer finishes the stroke; lifting any other pointer returns
    // UNDEFINED.
    private TouchResponse cancel(final MotionEvent touchEvent) {
        if (touchEvent.getPointerId(touchEvent.getActionIndex()) == this.pointerId) {
            this.finishStroke();
            return TouchResponse.REJECT;
        }
        return TouchResponse.UNDEFINED;
    }

    @Override
    public final TouchResponse onTouchEvent(final MotionEvent touchEvent) {
        // With no brush set, every touch is rejected.
        if (this.brush == null) {
            return TouchResponse.REJECT;
        }
        // Stylus and mouse input start drawing right away, finger input only after moving far enough.
        final int toolType = touchEvent.getToolType(touchEvent.getActionIndex());
        final boolean preciseInput = toolType == MotionEvent.TOOL_TYPE_STYLUS || toolType == MotionEvent.TOOL_TYPE_MOUSE;
        switch (touchEvent.getActionMasked()) {
            default: {
                return TouchResponse.UNDEFINED;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                this.stop(touchEvent);
                return TouchResponse.REJECT;
            }
            case MotionEvent.ACTION_DOWN: {
                boolean locked = false;
                // On a locked layer a toast is shown and nothing is recorded, so the following
                // moves are rejected because tracking stays false.
                if (!this.drawingView.getSelectedLayer().editable) {
                    Toast.makeText(this.drawingView.getContext(), R.string.drawing_layer_locked, Toast.LENGTH_SHORT).show();
                    return TouchResponse.REJECT;
                }
                if (this.activityRef != null) {
                    final DrawingActivityNew activity = this.activityRef.activity;
                    // The brush counts as locked only when it is not unlocked, there is no
                    // subscription, and the check for the brush index and the current mode ordinal
                    // reports it locked; the unlock dialog is then shown and the touch rejected.
                    if (!activity.brushSettings.isPremiumUnlocked() && !activity.isSubscribed && activity.premiumManager.isPremiumLocked(activity.brushSettings.brushIndex, activity.drawingView.getDrawingMode().ordinal())) {
                        activity.premiumDialog.show(activity, activity.brushSettings.getPremiumSource(), new PremiumUnlockCallback(activity));
                        locked = true;
                    }
                    if (locked) {
                        return TouchResponse.REJECT;
                    }
                }
                return this.start(touchEvent, preciseInput);
            }
            case MotionEvent.ACTION_MOVE: {
                return this.move(touchEvent, preciseInput);
            }
            case MotionEvent.ACTION_UP: {
                // Uses the first pointer's coordinates, and adds the final point only to a stroke
                // that already has points before finishing it.
                final float touchX = touchEvent.getX();
                final float touchY = touchEvent.getY();
                final PointF point = new PointF(touchX, touchY);
                this.drawingView.getCamera().mapToCanvas(point, point);
                final float speed = this.calcSpeed(touchEvent.getEventTime(), touchX, touchY);
                if (this.strokeInProgress) {
                    this.addStrokePoint(point.x, point.y, touchEvent.getEventTime(), touchEvent.getPressure(), speed);
                }
                this.finishStroke();
                return TouchResponse.REJECT;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                return this.cancel(touchEvent);
            }
        }
    }

    @Override
    public final void drawingPaused() {
        // Pausing commits a stroke that is in progress, so its points are not lost.
        if (this.strokeInProgress) {
            this.finishStroke();
        }
    }

    /**
     * Add stroke point
     *
     * @param x        x coordinate of point
     * @param y        y coordinate of point
     * @param time     the time of the current event, in milliseconds
     * @param pressure current pressure from event
     * @param speed    speed to use for point (see {@link #calcSpeed(long, float, float)})
     */
    public final void addStrokePoint(final float x, final float y, final long time, final float pressure, final float speed) {
        // With no stroke yet, for example a finger that has not passed the slop, the point is
        // dropped and lastEventTime stays unchanged.
        if (this.currentStroke == null) {
            return;
        }
        this.currentStroke.addPoint(x, y, speed, pressure);
        final Canvas layerCanvas = drawingView.getSelectedLayer().canvas;
        // The listener is told on every added point; progressListener must be set before any touch
        // arrives, since it is not checked for null.
        this.strokeInProgress = true;
        this.progressListener.onStrokeProgress(true);
        switch (this.brush.getType()) {
            case 8: {
                // Each incremental type paints only the part of the stroke between prevLength and
                // the new length, then moves prevLength forward. For example, 40 to 55 paints 15
                // units, and the next call starts at 55.
                final float length = this.strokeLength = this.currentStroke.getLength();
                ((ShapeBrush)this.brush).drawShapes(this.prevLength, length, layerCanvas, this.currentStroke);
                this.prevLength = this.strokeLength;
                this.brush.syncParams(this.brushParams);
                break;
            }
            case 1: {
                final float length = this.strokeLength = this.currentStroke.getLength();
                ((SegmentBrush)this.brush).drawSegment(this.prevLength, length, layerCanvas, this.currentStroke);
                this.prevLength = this.strokeLength;
                this.brush.syncParams(this.brushParams);
                break;
            }
            case 5: {
                final float length = this.strokeLength = this.currentStroke.getLength();
                ((StampBrush)this.brush).drawStamps(this.prevLength, length, layerCanvas, this.currentStroke);
                this.prevLength = this.strokeLength;
                break;
            }
            case 22: {
                final float length = this.strokeLength = this.currentStroke.getLength();
                ((TrailBrush)this.brush).drawTrail(this.prevLength, length, layerCanvas, this.currentStroke);
                this.prevLength = this.strokeLength;
                break;
            }
            case 21: {
                final float length = this.strokeLength = this.currentStroke.getLength();
                ((LineBrush)this.brush).drawLine(this.prevLength, length, layerCanvas, this.currentStroke);
                this.prevLength = this.strokeLength;
                break;
            }
            case 4: {
                // Type 4 only keeps the length up to date; it is drawn by drawStrokePreview and at
                // commit.
                this.prevLength = this.strokeLength = this.currentStroke.getLength();
                break;
            }
            case 28: {
                final float length = this.strokeLength = this.currentStroke.getLength();
                ((CompositeBrush)this.brush).drawComposite(this.prevLength, length, layerCanvas, this.currentStroke);
                this.prevLength = this.strokeLength;
                break;
            }
            case 6: {
                final float length = this.strokeLength = this.currentStroke.getLength();
                ((PatternBrush)this.brush).drawPattern(this.prevLength, length, layerCanvas, this.currentStroke);
                this.prevLength = this.strokeLength;
                break;
            }
            case 2: {
                this.brush.syncParams(this.brushParams);
                break;
            }
            case 7:
            case 0: {
                // controlPoint is filled by PointUtils.setMidpoint from the new y, the previous y
                // and the x midpoint computed here, and smoothedPoint then copies it.
                final float midX = (x + this.lastRawPoint.x) / 2.0f;
                PointUtils.setMidpoint(y, this.lastRawPoint.y, 2.0f, midX, this.controlPoint);
                this.brush.syncParams(this.brushParams);
                this.smoothedPoint.set(this.controlPoint.x, this.controlPoint.y);
                break;
            }
            default: {
                break;
            }
        }
        // Saved after the point is added, so the next calcSpeed measures the time from this point.
        this.lastEventTime = time;
        drawingView.invalidate();
    }

    // The controller registers itself as a touch interceptor as soon as it is built, and takes the
    // dpi from the view's display metrics.
    public BrushDrawController(final DrawingViewNew drawingView) {
        this.usedBrushTypes = new SparseIntArray();
        this.brushHistory = new ArrayList<String>();
        this.distinctBrushCount = 0;
        this.drawingView = drawingView;
        drawingView.touchInterceptors.add(this);
        this.screenDpi = drawingView.getContext().getResources().getDisplayMetrics().densityDpi;
    }

    // Stores the color in the shared params, then pushes the whole params object to the current
    // brush so that the next points use it.
    public final void setBrushColor(final int colorRGB) {
        if (this.brushParams != null) {
            this.brushParams.setColorRGB(colorRGB);
        }
        if (this.brush != null) {
            this.brush.setParams(this.brushParams);
        }
    }
}
