/*
 * Robolectric tests of BackgroundTask's two uses: writing a bitmap to a folder, and fetching an
 * animation composition with caching. A mock web server supplies the network answers, and its
 * request count shows whether the cache was hit.
 */
package garteto.ads;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;

import garteto.animation.AnimationComposition;
import garteto.animation.CompositionResult;
import garteto.animationcache.CompositionCache;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void bitmapIsWrittenAsJpegUnderTheFolder() throws Exception {
        String folder = new File(app.getCacheDir(), "shots").getPath();
        // The bitmap form is built with 1, and call returns the path of the written file.
        String path = (String) new BackgroundTask(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), 1, folder, new WeakReference<>(app)).call();
        assertTrue(path.startsWith(folder + "/"));
        try (FileInputStream in = new FileInputStream(path)) {
            // Reads two bytes as one number with the first byte high; FF D8 is the JPEG start
            // marker.
            assertEquals(0xFFD8, in.read() << 8 | in.read());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void animationIsFetchedOnceThenServedFromCacheAndErrorsAreKept() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"w\":100,\"h\":50,\"fr\":30,\"op\":60}"));
            // The 404 is queued second and is served to the later "/none.json" request, because
            // the mock server answers in queue order, not by path.
            server.enqueue(new MockResponse().setResponseCode(404));
            String url = server.url("/anim.json").toString();
            CompositionResult<AnimationComposition> first = (CompositionResult<AnimationComposition>) new BackgroundTask(app, 2, url, "anim").call();
            assertEquals(100, first.value.width);
            assertSame(first.value, CompositionCache.INSTANCE.cache.get("anim"));
            CompositionResult<AnimationComposition> second = (CompositionResult<AnimationComposition>) new BackgroundTask(app, 2, url, "anim").call();
            assertEquals(60f, second.value.endFrame, 0f);
            // There is still only one request, so the second "anim" task came from the cache and
            // left the 404 unused.
            assertEquals(1, server.getRequestCount());

            Object missing = new BackgroundTask(app, 2, server.url("/none.json").toString(), "none").call();
            // The failure is carried in the result's exception field instead of being thrown.
            assertTrue(((CompositionResult<?>) missing).exception instanceof IllegalArgumentException);
        }
    }
}
