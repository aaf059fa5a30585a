/*
 * Drives the drawing activity's brush tool with synthetic touch events and checks pixels in the
 * selected layer's bitmap and on the rendered view. The events pass through the drawing view to
 * the brush controller, which starts a stroke, previews it or draws it on the layer, and commits
 * it to the history and the action collector. The tests cover finger start delay and slop, stylus
 * and second-pointer handling, incremental and premium brushes, locked layers, and how draw and
 * erase time are split. Each test gets a fresh activity, and the shared subscription flag is reset
 * afterward.
 */
package garteto.drawing;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.picsart.studio.ads.SubscriptionService;
import com.picsart.studio.brushlib.view.DrawingView;
import com.picsart.studio.videogenerator.ActionCollector;
import com.picsart.studio.videogenerator.actions.DrawPathAction;
import com.socialin.android.photo.draw.DrawingActivityNew;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import garteto.brushtool.BrushDrawController;
import garteto.layer.Layer;
import mutnauq.sucof.nevird.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrushStrokeTest {
    /**
     * Rebuilt before every test, so strokes and history from one test never reach another.
     */
    DrawingActivityNew activity;
    Layer layer;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(DrawingActivityNew.class).setup().get();
        // The layer whose bitmap the pixel checks read; the view's own rendering is checked
        // separately.
        layer = activity.drawingView.getSelectedLayer();
    }

    @After
    public void tearDown() {
        // The subscription service is a shared singleton, so a test that subscribes would
        // otherwise leave later tests subscribed.
        SubscriptionService.Companion.getInstance().subscribed = false;
    }

    /**
     * Builds a MotionEvent with the given pointer count. Pointer i gets id i, the tool type,
     * pressure 1 and x offset by 50 * i, so two pointers at x 150 sit at 150 and 200. The down
     * time is fixed at 1000 and the event time is 1000 + time, so the time argument is
     * milliseconds since the down.
     */
    static MotionEvent event(int action, long time, float x, float y, int toolType, int pointers) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = toolType;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x + i * 50;
            coords[i].y = y;
            coords[i].pressure = 1f;
        }
        return MotionEvent.obtain(1000, 1000 + time, action, pointers, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    void touch(int action, long time, float x, float y) {
        // Goes through the view's dispatch, not straight to the controller, so the view's routing
        // is part of what is tested.
        activity.drawingView.dispatchTouchEvent(event(action, time, x, y, TOOL_TYPE_FINGER, 1));
    }

    int alphaAt(int x, int y) {
        // Reads from the layer bitmap, so what is only previewed on screen reads as 0 here.
        return Color.alpha(layer.bitmap.getPixel(x, y));
    }

    /** A finger drag along y = 100 from x1 to x2, starting at time t. */
    void drag(long t, float x1, float x2) {
        // Moves come 40 and 60 ms after the down, past the 30 ms a finger must wait before a
        // stroke can start.
        touch(ACTION_DOWN, t, x1, 100);
        touch(ACTION_MOVE, t + 40, (x1 + x2) / 2, 100);
        touch(ACTION_MOVE, t + 60, x2, 100);
        touch(ACTION_UP, t + 80, x2, 100);
    }

    @Test
    public void fingerStrokeIsPreviewedThenDrawnAndCommitted() {
        // The index the stroke's action will take in the shared collector, which may already hold
        // actions from earlier tests.
        int actions = ActionCollector.instance.actions.size();
        touch(ACTION_DOWN, 0, 50, 100);
        touch(ACTION_MOVE, 40, 150, 100);
        touch(ACTION_MOVE, 60, 250, 100);
        // The pen (type 0) only previews during the move: the view shows it, the layer not yet.
        assertEquals(0, alphaAt(100, 100));
        Bitmap screen = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        // The view is laid out at 512 x 512 and drawn into a bitmap, so the screen check sees the
        // preview that the layer does not yet hold.
        activity.drawingView.layout(0, 0, 512, 512);
        activity.drawingView.draw(new Canvas(screen));
        assertEquals(Color.BLACK, screen.getPixel(100, 100));
        assertTrue(activity.strokeInProgress);

        touch(ACTION_UP, 80, 260, 100);
        // After the up the stroke is in the layer. At 30 px off the line the pixel stays empty,
        // which bounds the stroke's width.
        assertEquals(Color.BLACK, layer.bitmap.getPixel(200, 100));
        assertEquals(0, alphaAt(100, 130));
        assertFalse(activity.strokeInProgress);
        DrawPathAction action = (DrawPathAction) ActionCollector.instance.actions.get(actions);
        assertEquals(layer.id, action.layerId.toString());
        // One committed stroke leaves two snapshots in the history.
        assertEquals(2, activity.drawingView.getState().history.snapshots.size());
    }

    @Test
    public void fingerStartsOnlyPastSlopAfter30ms() {
        touch(ACTION_DOWN, 0, 50, 100);
        // 100 px from the down, but only 10 ms after it, so no stroke yet.
        touch(ACTION_MOVE, 10, 150, 100);
        assertNull("too soon", activity.brushController.currentStroke);
        // Past 30 ms, but only 5 px from the down, which is within the slop.
        touch(ACTION_MOVE, 40, 55, 100);
        assertNull("within slop", activity.brushController.currentStroke);
        // At 50 ms and 100 px away both conditions hold, and the stroke starts.
        touch(ACTION_MOVE, 50, 150, 100);
        assertTrue(activity.brushController.strokeInProgress);
    }

    @Test
    public void stylusStartsAtOnceAndSecondPointerEndsTheStroke() {
        // Without an activity holder there is no premium check, and the stroke still commits.
        activity.brushController.activityRef = null;
        // A stylus starts the stroke on the down itself, with no delay or slop.
        activity.drawingView.dispatchTouchEvent(event(ACTION_DOWN, 0, 50, 100, TOOL_TYPE_STYLUS, 1));
        assertTrue(activity.brushController.strokeInProgress);
        activity.drawingView.dispatchTouchEvent(event(ACTION_MOVE, 5, 150, 100, TOOL_TYPE_STYLUS, 1));
        // A pointer-down for index 1, made with two pointers; the stroke ends and what was drawn
        // is kept in the layer.
        activity.drawingView.dispatchTouchEvent(event(ACTION_POINTER_DOWN | (1 << ACTION_POINTER_INDEX_SHIFT), 10, 150, 100, TOOL_TYPE_STYLUS, 2));
        assertFalse(activity.brushController.strokeInProgress);
        assertEquals(Color.BLACK, layer.bitmap.getPixel(100, 100));
    }

    @Test
    public void incrementalBrushDrawsDuringTheMoveAndNotAgainAtCommit() {
        // The trail (type 22) is half transparent, so drawing it twice would show; it is premium.
        SubscriptionService.Companion.getInstance().subscribed = true;
        // Builds a fresh activity and layer after subscribing, replacing the ones made before the
        // test.
        setUp();
        activity.selectBrush(9);
        touch(ACTION_DOWN, 0, 50, 100);
        touch(ACTION_MOVE, 40, 150, 100);
        touch(ACTION_MOVE, 60, 250, 100);
        int during = alphaAt(100, 100);
        // Between 100 and 160 means the brush drew about half alpha on the layer while still
        // moving.
        assertTrue(during > 100 && during < 160);
        touch(ACTION_UP, 80, 250, 100);
        // The same alpha after the up shows the commit did not paint the path a second time.
        assertEquals(during, alphaAt(100, 100));
        assertEquals(1, activity.brushController.brushHistory.size());
    }

    @Test
    public void lockedPremiumBrushAndNonEditableLayerDrawNothing() {
        // Brush 9 is premium and the user is not subscribed, so the drag opens the premium dialog
        // with this source tag instead of drawing.
        activity.selectBrush(9);
        drag(0, 50, 250);
        assertTrue(activity.premiumDialog.dialog.isShowing());
        assertEquals("drawing_brush_trail", activity.premiumDialog.source);
        activity.selectBrush(0);
        // The pen is allowed, but the layer is not editable, so the drag gives the locked toast
        // instead of a stroke.
        layer.editable = false;
        drag(100, 50, 250);
        assertEquals(activity.getString(R.string.drawing_layer_locked), ShadowToast.getTextOfLatestToast());
        // Neither drag reached the layer, and no stroke is left open.
        assertEquals(0, alphaAt(100, 100));
        assertNull(activity.brushController.currentStroke);
    }

    @Test
    public void eraseTimeIsKeptApartFromDrawTime() throws Exception {
        drag(0, 50, 250);
        // The second drag uses the same pen in erase mode and clears what the first drag drew.
        activity.setDrawingMode(DrawingView.DrawingMode.ERASE);
        drag(100, 50, 250);
        assertEquals(0, alphaAt(150, 100));
        assertTrue(activity.brushController.drawTimes.containsKey("pen"));
        // Erase time is recorded under the brush name, here "pen", apart from the draw time kept
        // for the same brush.
        JSONArray json = BrushDrawController.timesToJson(activity.brushController.eraseTimes);
        assertEquals(1, json.length());
        assertEquals("pen", json.getJSONObject(0).getString("name"));
    }
}
