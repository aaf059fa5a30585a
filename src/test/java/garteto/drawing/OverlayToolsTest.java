/*
 * Exercises the text, transform and long-press tools of the drawing activity on a 200 x 200
 * drawing view. Events reach a tool either through the view, which routes by editing mode, or
 * straight through the tool's onTouchEvent, which also returns the TouchResponse. The results are
 * read from the layer bitmap, the rendered view, the history snapshots and the action collector. A
 * test that sets a Settings key depends on the tearDown that clears it.
 */
package garteto.drawing;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.picsart.studio.apiv3.model.Settings;
import com.picsart.studio.brushlib.gizmo.ShapeTransformGizmo;
import com.picsart.studio.brushlib.gizmo.SimpleTransformGizmo;
import com.picsart.studio.brushlib.input.TouchResponse;
import com.picsart.studio.brushlib.overlay.ImageOverlay;
import com.picsart.studio.brushlib.overlay.TextOverlay;
import com.picsart.studio.brushlib.textart.DrawTextStyle;
import com.picsart.studio.brushlib.view.DrawingView;
import com.picsart.studio.brushlib.view.DrawingViewNew;
import com.picsart.studio.videogenerator.ActionCollector;
import com.picsart.studio.videogenerator.actions.OverlayAdditionAction;
import com.socialin.android.photo.draw.DrawingActivityNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import garteto.layer.Layer;
import garteto.tools.LongPressDetector;
import garteto.tools.TextTool;
import garteto.tools.TransformTool;
import garteto.touch.TouchHandler;
import mutnauq.sucof.nevird.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayToolsTest {
    DrawingActivityNew activity;
    DrawingViewNew view;
    Layer layer;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(DrawingActivityNew.class).setup().get();
        view = activity.drawingView;
        // The view must be laid out before the tools are used, since the overlay is sized and
        // centred from the view's 200 x 200 bounds.
        view.layout(0, 0, 200, 200);
        layer = view.getSelectedLayer();
    }

    @After
    public void tearDown() {
        // Settings persists between tests, and the shape-gizmo switch would otherwise carry over.
        Settings.clear();
    }

    /**
     * Sends the event straight to the tool, bypassing the view. When the masked action is
     * POINTER_DOWN the event is built with two pointers, so pointer index 1 exists.
     */
    TouchResponse touch(TouchHandler tool, int action, long time, float x, float y) {
        return tool.onTouchEvent(BrushStrokeTest.event(action, time, x, y, TOOL_TYPE_FINGER, (action & ACTION_MASK) == ACTION_POINTER_DOWN ? 2 : 1));
    }

    void touchScreen(int action, long time, float x, float y) {
        view.dispatchTouchEvent(BrushStrokeTest.event(action, time, x, y, TOOL_TYPE_FINGER, 1));
    }

    /**
     * Counts layer pixels exactly equal to the colour over the whole CANVAS_SIZE square, so
     * count(0) equal to the full area means the layer is entirely transparent.
     */
    int count(int color) {
        int size = DrawingActivityNew.CANVAS_SIZE;
        int[] pixels = new int[size * size];
        layer.bitmap.getPixels(pixels, 0, size, 0, 0, size, size);
        int n = 0;
        for (int pixel : pixels) {
            n += pixel == color ? 1 : 0;
        }
        return n;
    }

    TextTool textTool() {
        DrawTextStyle style = new DrawTextStyle();
        style.fillColor = Color.RED;
        Paint fill = new Paint();
        fill.setTextSize(40);
        // Text "WWWW" at size 40 with a red fill style, so the pixels it draws can be told apart
        // from a black brush line.
        activity.textTool.configure("WWWW", fill, new Paint(), style, null, false);
        return activity.textTool;
    }

    @Test
    public void textModeDrawsTheTextAlongTheDragInsteadOfABrushLine() {
        textTool();
        view.setEditingMode(DrawingView.EditingMode.TEXT);
        int actions = ActionCollector.instance.actions.size();
        touchScreen(ACTION_DOWN, 0, 10, 120);
        touchScreen(ACTION_MOVE, 50, 60, 120);
        touchScreen(ACTION_MOVE, 150, 100, 120);
        touchScreen(ACTION_MOVE, 200, 190, 120);
        // Nothing reaches the layer while the drag is still going.
        assertEquals(DrawingActivityNew.CANVAS_SIZE * DrawingActivityNew.CANVAS_SIZE, count(0));
        touchScreen(ACTION_UP, 250, 195, 120);
        // After the up, red text is on the layer and no black, so the brush did not draw along the
        // drag.
        assertTrue(count(Color.RED) > 50);
        assertEquals(0, count(Color.BLACK));
        // The text adds exactly one overlay action, tied to the snapshot the commit made current.
        assertEquals(actions + 1, ActionCollector.instance.actions.size());
        OverlayAdditionAction action = (OverlayAdditionAction) ActionCollector.instance.actions.get(actions);
        assertEquals(view.getState().history.getCurrentSnapshot().key, action.snapshotKey);
        assertEquals(2, view.getState().history.snapshots.size());
    }

    @Test
    public void secondPointerEndsTextWithoutCommitAndHiddenLayerToasts() {
        TextTool tool = textTool();
        touch(tool, ACTION_DOWN, 0, 10, 120);
        touch(tool, ACTION_MOVE, 150, 100, 120);
        // A second pointer makes the tool reject the event, and the following up commits nothing:
        // the layer stays empty and the history keeps one snapshot.
        assertEquals(TouchResponse.REJECT, touch(tool, ACTION_POINTER_DOWN | (1 << ACTION_POINTER_INDEX_SHIFT), 160, 100, 120));
        touch(tool, ACTION_UP, 170, 190, 120);
        assertEquals(DrawingActivityNew.CANVAS_SIZE * DrawingActivityNew.CANVAS_SIZE, count(0));
        assertEquals(1, view.getState().history.snapshots.size());
        // A hidden layer is refused at the down with the same locked-layer toast used for layers
        // that are not editable.
        layer.visible = false;
        assertEquals(TouchResponse.REJECT, touch(tool, ACTION_DOWN, 300, 10, 120));
        assertEquals(activity.getString(R.string.drawing_layer_locked), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A 20 x 10 red image placed as the transform tool's overlay; the flag is passed to
     * ImageOverlay as its sticker argument.
     */
    TransformTool transformTool(boolean sticker) {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        activity.transformTool.setOverlay(new ImageOverlay(bitmap, sticker));
        return activity.transformTool;
    }

    @Test
    public void transformModeShowsMovesAndAppliesTheOverlayThenGivesBackTheBrush() {
        TransformTool tool = transformTool(true);
        view.setEditingMode(DrawingView.EditingMode.LAYER_TRANSFORM);
        // Half the smaller side (100) wide, centred in the 200 x 200 view.
        assertEquals(new RectF(50, 75, 150, 125), tool.overlay.getTransformedBounds(false));
        touchScreen(ACTION_DOWN, 0, 100, 100);
        touchScreen(ACTION_MOVE, 10, 110, 100);
        touchScreen(ACTION_UP, 20, 110, 100);
        // A 10 px drag to the right moves the bounds by 10, to 60..160.
        assertEquals(new RectF(60, 75, 160, 125), tool.overlay.getTransformedBounds(false));
        assertEquals(DrawingActivityNew.CANVAS_SIZE * DrawingActivityNew.CANVAS_SIZE, count(0));
        Bitmap screen = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        // The moved overlay shows on screen at x 155 while the layer is still empty, so until it
        // is applied it is only drawn by the view.
        assertEquals(Color.RED, screen.getPixel(155, 100));
        // The top right handle applies.
        touchScreen(ACTION_DOWN, 30, 160, 75);
        touchScreen(ACTION_UP, 40, 160, 75);
        assertNull(tool.overlay);
        // The overlay is painted where it was moved to: x 155 lies inside 60..160, x 55 outside.
        assertEquals(Color.RED, layer.bitmap.getPixel(155, 100));
        assertEquals(0, layer.bitmap.getPixel(55, 100));
        // The image went in as a sticker, and the project info marks that it holds a graph image.
        assertTrue(view.getState().history.project.getInfo().containsGraphImageId);
        assertEquals(DrawingView.EditingMode.BRUSH, view.getEditingMode());
    }

    @Test
    public void cancelDropsTheOverlayAndFinishAppliesIt() {
        // With this setting on, a non-sticker image gets a shape gizmo rather than the simple one.
        Settings.put(Settings.KEY_DRAWING_SHAPE_CHANGES, true);
        TransformTool tool = transformTool(false);
        assertTrue(tool.gizmo instanceof ShapeTransformGizmo);
        // The shape gizmo starts unfocused: a touch outside is refused, one inside focuses it.
        assertEquals(TouchResponse.REJECT, touch(tool, ACTION_DOWN, 0, 10, 10));
        touch(tool, ACTION_DOWN, 0, 100, 100);
        touch(tool, ACTION_UP, 0, 100, 100);
        // The top left handle cancels.
        touch(tool, ACTION_DOWN, 0, 50, 75);
        touch(tool, ACTION_UP, 10, 50, 75);
        assertNull(tool.gizmo);
        // Cancelling drops the gizmo and leaves the layer empty.
        assertEquals(DrawingActivityNew.CANVAS_SIZE * DrawingActivityNew.CANVAS_SIZE, count(0));
        // Cleared here so the overlay set next gets the simple gizmo.
        Settings.clear();
        tool = transformTool(false);
        // A replaced image overlay is recycled, and an image may follow a text overlay.
        Bitmap first = ((ImageOverlay) tool.overlay).bitmap;
        tool.setOverlay(new TextOverlay("A", new Paint(), new Paint(), false, null, false, Color.RED, 0));
        assertTrue(first.isRecycled());
        tool = transformTool(false);
        assertTrue(tool.gizmo instanceof SimpleTransformGizmo);
        // Finishing applies the overlay without any touch, so the centre pixel turns red.
        tool.finish();
        assertEquals(Color.RED, layer.bitmap.getPixel(100, 100));
        // A non-sticker image does not set the graph image flag.
        assertFalse(view.getState().history.project.getInfo().containsGraphImageId);
    }

    @Test
    public void longPressRunsOnceUnlessMovedOrLifted() {
        AtomicInteger runs = new AtomicInteger();
        // The callback counts how many times the long press fires.
        LongPressDetector detector = new LongPressDetector(activity, runs::incrementAndGet);
        touch(detector, ACTION_DOWN, 0, 10, 10);
        // A 3 px move is within the 5 dp tolerance and leaves the press pending.
        assertEquals("within 5 dp", TouchResponse.UNDEFINED, touch(detector, ACTION_MOVE, 100, 13, 10));
        // Nothing has fired after 499 ms, but it has once after 1000 ms more.
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
        assertEquals(0, runs.get());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(1, runs.get());
        touch(detector, ACTION_DOWN, 0, 10, 10);
        // A 6 px move is rejected and cancels the press.
        assertEquals(TouchResponse.REJECT, touch(detector, ACTION_MOVE, 100, 16, 10));
        touch(detector, ACTION_DOWN, 0, 10, 10);
        // Lifting the finger cancels the press as well, so after waiting the count is still 1.
        touch(detector, ACTION_UP, 100, 10, 10);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(1, runs.get());
    }
}
