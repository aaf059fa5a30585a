package garteto.editor;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import com.beautify.studio.impl.common.component.drawerBar.ToolMode;
import com.beautify.studio.impl.common.drawServices.DrawType;
import com.picsart.picore.x.RXSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import garteto.core.ProgressHolder;
import garteto.imageengine.SessionImageEngine;
import garteto.mask.MaskState;
import garteto.toolhost.AnalyticStateHolder;
import garteto.wrinkle.WrinkleFixViewModel;

@RunWith(RobolectricTestRunner.class)
public class WrinkleFixTest {
    private final SavedStateHandle state = new SavedStateHandle();
    private final SessionImageEngine engine = new SessionImageEngine(new RXSession(), new garteto.imagesession.SizeDetectorService() { });
    private final ProgressHolder progress = new ProgressHolder();
    private final List<Object> seen = new ArrayList<>();
    private final Bitmap mask = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    private int redo;
    private WrinkleFixViewModel viewModel;

    @Before
    public void setUp() {
        AnalyticStateHolder counts = new AnalyticStateHolder() {
            public int getUndoCount() { return 0; }
            public void setUndoCount(int value) { }
            public int getRedoCount() { return redo; }
            public void setRedoCount(int value) { redo = value; }
        };
        viewModel = new WrinkleFixViewModel(state, engine, progress, new garteto.core.FilePathParser() { },
                new garteto.strategy.PiStrategyFactory() { }, new garteto.di.DiProvider() { }, counts);
        viewModel.getMaskResult().observeForever(seen::add);
        progress.progress.observeForever(seen::add);
    }

    @Test
    public void aiEraseSendsEveryMaskAndTheFinalOneYieldsTheEraserResult() {
        state.set("erase_mode_active", true);
        viewModel.applyEraseMask(mask, true);
        assertSame(mask, engine.getMaskBitmap());
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList(MaskState.Changed), seen);
        assertEquals(ToolMode.ERASER, viewModel.getEraseResult().getValue().getFirst());
        assertSame(mask, viewModel.getEraseResult().getValue().getSecond());
    }

    @Test
    public void manualFinalMaskShowsProgressAndGoesToTheServiceAndTheEraser() {
        viewModel.applyEraseMask(mask, true);
        assertEquals(asList(true, false, MaskState.Changed, MaskState.Idle), seen);
        assertSame(mask, engine.getMaskBitmap());
        assertSame(mask, viewModel.getLayerManager().getSquareOvalEraser().maskBitmap);
    }

    @Test
    public void manualStrokeResetAndDrawTypeCounting() {
        viewModel.applyEraseMask(mask, false);
        viewModel.resetMask();
        assertNull(engine.getMaskBitmap());
        assertEquals(asList(MaskState.Idle, MaskState.Idle), seen);
        viewModel.onDrawTypeChanged(DrawType.OVAL);
        viewModel.onDrawTypeChanged(DrawType.SQUARE);
        assertEquals(2, redo);
    }
}
