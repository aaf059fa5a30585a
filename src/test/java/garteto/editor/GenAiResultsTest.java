/*
 * Checks two gen-AI result helpers: a handler that completes a deferred job with a bitmap or a
 * fallback, and an updater that moves a result page to the state for an error status. The page is
 * seeded through the view model's result page flow with one item in progress and one done, then
 * both the page state and the screen state are read back from the view model.
 */
package garteto.editor;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.picsart.studio.editor.tool.text2image.entryPage.PageStatus;
import com.picsart.studio.editor.tool.text2image.entryPage.ScreenLock;
import com.socialin.android.photo.effectsnew.genai.EffectGenAiViewModel;
import com.socialin.android.photo.effectsnew.genai.model.ImageResItem;
import com.socialin.android.photo.effectsnew.genai.model.ImageResStatus;
import com.socialin.android.photo.effectsnew.genai.model.ResultPageState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import garteto.genai.BitmapResultHandler;
import garteto.genai.ResultPageStateUpdater;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

@RunWith(RobolectricTestRunner.class)
public class GenAiResultsTest {
    @Test
    public void bitmapCompletesTheJobOrFallsBack() {
        Bitmap fallback = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // A deferred with no parent job, to be completed by the handler.
        CompletableDeferred<Bitmap> job = CompletableDeferredKt.CompletableDeferred(null);
        // A null bitmap completes the job with the fallback instead.
        new BitmapResultHandler(job, fallback).completeWithBitmap(null);
        assertSame(fallback, job.getCompleted());
    }

    @Test
    public void forbiddenTextFinishesThePageAndErrorsPendingItems() {
        // The forbidden-text error finishes the page: loading stops, retry shows, the screen is
        // fully locked, and the screen state keeps the same status.
        ResultPageState page = update(PageStatus.ERROR_FORBIDDEN_TEXT, PageStatus.ERROR_FORBIDDEN_TEXT);
        assertEquals(PageStatus.FINISH, page.getStatusPage());
        assertFalse(page.getResultPageLoading());
        assertTrue(page.getShowRetry());
        assertEquals(ScreenLock.ENABLE_ALL_LOCK, page.getScreenLockState());
        // The item that was in progress becomes an error, while the finished item stays done.
        assertEquals(ImageResStatus.ERROR, page.getImageResItems().get(0).getImageResStatus());
        assertEquals(ImageResStatus.DONE, page.getImageResItems().get(1).getImageResStatus());
    }

    @Test
    public void noInternetKeepsItsStatusAndOthersLeaveTheScreen() {
        // No-internet stays on the screen state as it is, while a plain error leaves the screen
        // state at LOADING.
        assertEquals(PageStatus.ERROR_NO_INTERNET, update(PageStatus.ERROR_NO_INTERNET, PageStatus.ERROR_NO_INTERNET).getStatusPage());
        assertEquals(PageStatus.ERROR, update(PageStatus.ERROR, PageStatus.LOADING).getStatusPage());
    }

    /** Runs the updater on a page with one item in progress and one done; checks the screen state it leaves. */
    private static ResultPageState update(PageStatus status, PageStatus expectedScreen) {
        EffectGenAiViewModel viewModel = new EffectGenAiViewModel();
        // Starts from LOADING with loading on, retry off and nothing locked, so each change the
        // updater makes can be seen.
        viewModel.resultPageStateFlow.setValue(new ResultPageState(PageStatus.LOADING, true, false, ScreenLock.DISABLE_ALL_LOCK,
                Arrays.asList(new ImageResItem("a", ImageResStatus.IN_PROGRESS), new ImageResItem("b", ImageResStatus.DONE))));
        new ResultPageStateUpdater(viewModel).invoke(status, true);
        assertEquals(expectedScreen, viewModel.screenState.getValue().getStatus());
        // The page was seeded through resultPageStateFlow and is read back through
        // resultPageState.
        return viewModel.resultPageState.getValue();
    }
}
