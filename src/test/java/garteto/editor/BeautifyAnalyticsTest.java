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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import garteto.tabs.AnalyticsTrackAction;
import garteto.toolanalytics.EditFlags;
import garteto.toolanalytics.ManualSettings;
import garteto.toolanalytics.ToolAnalyticsTracker;
import garteto.toolanalytics.ToolSettings;
import garteto.tracking.AnalyticsEvent;

@RunWith(RobolectricTestRunner.class)
public class BeautifyAnalyticsTest {
    private final List<Object> calls = new ArrayList<>();
    private final AiToolsHolderFragment fragment = new AiToolsHolderFragment();
    private final BeautifySharedViewModel shared = new BeautifySharedViewModel(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888), singletonMap("source", "editor"));

    private AnalyticsEvent run(boolean first, boolean second, ToolMode mode) {
        SavedStateHandle handle = new SavedStateHandle();
        handle.set("processing_time_key", System.currentTimeMillis() - 1000L);
        fragment.aiToolsViewModel = new AiToolsViewModel(handle);
        fragment.aiToolsViewModel.toolMode = mode;
        fragment.analyticsTracker = new ToolAnalyticsTracker() {
            public void track(AnalyticsEvent event, ManualSettings settings) { calls.addAll(List.of("track", event, settings)); }
            public void trackTool(AnalyticsEvent event, ManualSettings settings, BeautifyTools tool) { calls.addAll(List.of(tool, event, settings)); }
        };
        new AnalyticsTrackAction(BeautifyTools.WRINKLE_FIX, fragment, new ToolSettings(singletonMap("size", 3)), new ManualSettings(singletonMap("stored", true)))
                .invoke(shared, first, second, new ManualSettings(singletonMap("level", 5)));
        return (AnalyticsEvent) calls.get(1);
    }

    @Test
    public void eitherFlagTracksTheProcessingParameters() {
        AnalyticsEvent event = run(false, true, ToolMode.BRUSH);
        assertEquals("track", calls.get(0));
        assertEquals("wrinkle_fix", event.getToolParams().getToolName());
        assertTrue(event.getToolParams().getSpentTime() >= 1000L);
        assertEquals(new EditFlags(true, false), event.getToolParams().getEditFlags());
        assertEquals(30, event.getImageSize().getWidth());
        assertEquals(Map.of("level", 5, "stored", true), ((ManualSettings) calls.get(2)).getValues());
    }

    @Test
    public void noFlagTracksTheToolAndNoTrackerGivesNull() {
        assertEquals(new EditFlags(false, true), run(false, false, ToolMode.ERASER).getToolParams().getEditFlags());
        assertEquals(BeautifyTools.WRINKLE_FIX, calls.get(0));
        fragment.analyticsTracker = null;
        assertNull(new AnalyticsTrackAction(BeautifyTools.SMOOTH, fragment, new ToolSettings(Map.of()), null).invoke(shared, true, true, new ManualSettings(Map.of())));
    }
}
