/*
 * Drives the wrinkle-fix view model through its erase-mask paths. One list records every mask
 * state and progress flag the model publishes, so each test checks both the values and how they
 * interleave. setUp builds the model over a real session engine with a fresh SavedStateHandle and
 * ProgressHolder, and registers both observers before any mask is applied. observeForever needs no
 * lifecycle owner. The erase-mode path delivers its result only after the main looper runs, while
 * the manual path reports before applyEraseMask returns.
 */
package garteto.editor;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import com.beautify.studio.impl.common.component.drawerBar.ToolMode;
import com.beautify.studio.impl.common.drawServices.DrawType;
import com.picsart.picore.x.RXSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import garteto.core.ProgressHolder;
import garteto.imageengine.SessionImageEngine;
import garteto.mask.MaskState;
import garteto.toolhost.ToolAnalyticStateHolder;
import garteto.wrinkle.WrinkleFixViewModel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WrinkleFixTest {
    private final SavedStateHandle state = new SavedStateHandle();
    private final SessionImageEngine engine = new SessionImageEngine(new RXSession(), new garteto.imagesession.SizeDetectorService() { });
    private final ProgressHolder progress = new ProgressHolder();
    private final List<Object> seen = new ArrayList<>();
    private final Bitmap mask = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    private WrinkleFixViewModel viewModel;

    @Before
    public void setUp() {
        viewModel = new WrinkleFixViewModel(state, engine, progress, new garteto.core.FilePathParser() { },
                new garteto.strategy.PiStrategyFactory() { }, new garteto.di.DiProvider() { }, new ToolAnalyticStateHolder());
        // Both observers append to the same list, so its order shows how mask states and progress
        // flags interleave.
        viewModel.getMaskResult().observeForever(seen::add);
        progress.progress.observeForever(seen::add);
    }

    @Test
    public void aiEraseSendsEveryMaskAndTheFinalOneYieldsTheEraserResult() {
        // Setting erase_mode_active before the call selects the path whose results are delivered
        // only after the main looper runs.
        state.set("erase_mode_active", true);
        viewModel.applyEraseMask(mask, true);
        assertSame(mask, engine.getMaskBitmap());
        // The engine already holds the mask, but nothing has been published yet, because the state
        // change is still queued on the main looper.
        assertTrue(seen.isEmpty());
        // Running the queued main-looper tasks delivers Changed and the eraser result.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList(MaskState.Changed), seen);
        assertEquals(ToolMode.ERASER, viewModel.getEraseResult().getValue().getFirst());
        assertSame(mask, viewModel.getEraseResult().getValue().getSecond());
    }

    @Test
    public void manualFinalMaskShowsProgressAndGoesToTheServiceAndTheEraser() {
        mask.eraseColor(Color.RED);
        viewModel.applyEraseMask(mask, true);
        // The manual final mask shows progress (true), hides it (false), reports Changed and then
        // returns to Idle, all before applyEraseMask returns.
        assertEquals(asList(true, false, MaskState.Changed, MaskState.Idle), seen);
        // The engine keeps the stroke; the eraser's own bitmap is cleared for the next one.
        assertEquals(Color.RED, engine.getMaskBitmap().getPixel(4, 4));
        assertSame(mask, viewModel.getLayerManager().getSquareOvalEraser().maskBitmap);
        // The engine's pixel stays red while the passed-in bitmap is now transparent, so the
        // engine holds a separate bitmap taken before the clear.
        assertEquals(Color.TRANSPARENT, mask.getPixel(4, 4));
    }

    @Test
    public void manualStrokeResetAndDrawTypeCounting() {
        // A non-final manual stroke publishes Idle with no progress. resetMask then drops the
        // engine's mask and publishes Idle again.
        viewModel.applyEraseMask(mask, false);
        viewModel.resetMask();
        assertNull(engine.getMaskBitmap());
        assertEquals(asList(MaskState.Idle, MaskState.Idle), seen);
        // Two draw type changes leave the redo count at 2 and the undo count at 0.
        viewModel.onDrawTypeChanged(DrawType.OVAL);
        viewModel.onDrawTypeChanged(DrawType.SQUARE);
        assertEquals(2, viewModel.getRedoCount());
        assertEquals(0, viewModel.getUndoCount());
    }
}
