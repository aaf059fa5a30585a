/*
 * Runs the analytics action of the beautify AI tools holder fragment and reads back the one event
 * it sends to the app's analytics singleton. The event's parameters are built from the tool, the
 * shared view model's image and source map, the processing start time held in the saved state
 * handle, the tool mode, the two flags, and the settings given both to the constructor and to
 * invoke. The fragment is shared by both runs, and the analytics store is cleared before each.
 */
package garteto.editor;

import static java.util.Collections.singletonMap;
import static org.junit.Assert.*;

import android.graphics.Bitmap;

import androidx.lifecycle.SavedStateHandle;

import com.beautify.studio.impl.common.aiToolsExecution.AiToolsViewModel;
import com.beautify.studio.impl.common.aiToolsExecution.view.AiToolsHolderFragment;
import com.beautify.studio.impl.common.component.drawerBar.ToolMode;
import com.beautify.studio.impl.common.presentation.BeautifySharedViewModel;
import com.beautify.studio.settings.entity.BeautifyTools;
import com.picsart.studio.apiv3.util.AnalyticUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import garteto.analytics.AnalyticEvent;
import garteto.tabs.AnalyticsTrackAction;
import garteto.toolanalytics.ManualSettings;
import garteto.toolanalytics.ToolSettings;

@RunWith(RobolectricTestRunner.class)
public class BeautifyAnalyticsTest {
    private final AiToolsHolderFragment fragment = new AiToolsHolderFragment();
    /**
     * A 30 x 20 bitmap and a source of "editor", which come back in the event as image_size
     * "30x20" and source "editor".
     */
    private final BeautifySharedViewModel shared = new BeautifySharedViewModel(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888), singletonMap("source", "editor"));

    // The event the fragment's tracker sent to the app's analytics.
    private AnalyticEvent run(boolean first, boolean second, ToolMode mode) {
        AnalyticUtils analytics = AnalyticUtils.getInstance(null);
        // The analytics singleton is shared, so it is cleared first and the count below covers
        // just this run.
        analytics.clear();
        SavedStateHandle handle = new SavedStateHandle();
        // The processing time is stored one second in the past, so spent_time comes out at least
        // 1000.
        handle.set("processing_time_key", System.currentTimeMillis() - 1000L);
        fragment.aiToolsViewModel = new AiToolsViewModel(handle);
        fragment.aiToolsViewModel.toolMode = mode;
        // The constructor's tool settings (size 3) and manual settings (stored true) and invoke's
        // manual settings (level 5) all end up in the event's parameters.
        new AnalyticsTrackAction(BeautifyTools.WRINKLE_FIX, fragment, new ToolSettings(singletonMap("size", 3)), new ManualSettings(singletonMap("stored", true)))
                .invoke(shared, first, second, new ManualSettings(singletonMap("level", 5)));
        assertEquals(1, analytics.getEvents().size());
        return analytics.getEvents().get(0);
    }

    @Test
    public void eitherFlagTracksTheProcessingParameters() {
        // With only the second flag set, mask_changed is true and the event names the tool under
        // tool_name with no tool key.
        Map<String, Object> params = run(false, true, ToolMode.BRUSH).getParams();
        assertFalse(params.containsKey("tool"));
        assertEquals("wrinkle_fix", params.get("tool_name"));
        assertTrue((Long) params.get("spent_time") >= 1000L);
        assertEquals(true, params.get("mask_changed"));
        // BRUSH mode reports erased as false, and ERASER mode below reports it as true.
        assertEquals(false, params.get("erased"));
        assertEquals("30x20", params.get("image_size"));
        assertEquals("editor", params.get("source"));
        assertEquals(3, params.get("size"));
        assertEquals(5, params.get("level"));
        assertEquals(true, params.get("stored"));
    }

    @Test
    public void noFlagTracksTheToolAndNoTrackerGivesNull() {
        // With neither flag set, the event carries the tool under the tool key, and mask_changed
        // is false.
        Map<String, Object> params = run(false, false, ToolMode.ERASER).getParams();
        assertEquals(false, params.get("mask_changed"));
        assertEquals(true, params.get("erased"));
        assertEquals("wrinkle_fix", params.get("tool"));
        // With no tracker on the fragment, invoke returns null.
        fragment.analyticsTracker = null;
        assertNull(new AnalyticsTrackAction(BeautifyTools.SMOOTH, fragment, new ToolSettings(Map.of()), null).invoke(shared, true, true, new ManualSettings(Map.of())));
    }
}
