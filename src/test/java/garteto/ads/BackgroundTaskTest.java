package garteto.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.picsart.analytics.AnalyticsInfo;
import com.picsart.chooser.ChooserResultModel;
import com.picsart.chooser.MediaItemLoaded;
import com.picsart.studio.editor.main.util.RemixSource;
import com.picsart.studio.editor.tools.addobjects.items.VideoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import garteto.animation.AnimationComposition;
import garteto.animation.CompositionResult;
import garteto.animationcache.CompositionCache;
import garteto.di.ServiceLocator;
import garteto.thumbnails.VideoThumbnailProvider;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void splashAdShowsInContentOrReportsFailure() {
        AppSession.instance.debug = true;
        NativeAdManager.instance = null;
        AdsManager.start(app);
        NativeAdManager.getInstance(app).loadAd(app, "app_open_splash");
        shadowOf(Looper.getMainLooper()).idle();
        NativeAdItem ad = (NativeAdItem) NativeAdManager.getInstance(app).getFirstAd("app_open_splash");
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] calls = new int[2];
        SplashAdController.Callback callback = new SplashAdController.Callback() {
            public void onFinished() { calls[0]++; }
            public void onShowFailed() { calls[1]++; }
        };
        new BackgroundTask(activity, 0, ad, callback).call();
        assertSame(ad.view.getParent(), activity.findViewById(android.R.id.content));
        AppSession.instance.debug = false;
        new BackgroundTask(activity, 0, ad, callback).call();
        assertEquals(1, calls[1]);
        ((garteto.splashad.SplashNativeAd) ad.activeAd).isFinished = true;
        new BackgroundTask(activity, 0, ad, callback).call();
        assertEquals(1, calls[0]);
        AppSession.instance.debug = null;
    }

    @Test
    public void bitmapIsWrittenAsJpeg() throws Exception {
        String folder = new File(app.getCacheDir(), "shots").getPath();
        String path = (String) new BackgroundTask(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), 1, folder, new WeakReference<>(app)).call();
        assertTrue(path.startsWith(folder + "/"));
        try (FileInputStream in = new FileInputStream(path)) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void animationIsFetchedCachedAndErrorsKept() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"w\":100,\"h\":50,\"fr\":30,\"ip\":0,\"op\":60}").setHeader("Content-Type", "application/json"));
            server.enqueue(new MockResponse().setResponseCode(404).setBody("gone"));
            server.start();
            String url = server.url("/anim.json").toString();
            CompositionResult<AnimationComposition> first = (CompositionResult<AnimationComposition>) new BackgroundTask(app, 2, url, "anim").call();
            assertEquals(2f, first.value.durationSeconds(), 0f);
            assertSame(first.value, CompositionCache.INSTANCE.cache.get("anim"));
            CompositionResult<AnimationComposition> second = (CompositionResult<AnimationComposition>) new BackgroundTask(app, 2, url, "anim").call();
            assertEquals(100, second.value.width);
            assertEquals(1, server.getRequestCount());

            CompositionResult<AnimationComposition> missing = (CompositionResult<AnimationComposition>) new BackgroundTask(app, 2, server.url("/none.json").toString(), "none").call();
            assertTrue(missing.exception instanceof IllegalArgumentException);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void videoItemsAreBuiltForMediaWithThumbnails() {
        ServiceLocator.register(VideoThumbnailProvider.class, new VideoThumbnailProvider() {
            @Override
            public Bitmap loadThumbnail(String path) {
                return path.endsWith("ok.mp4") ? Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888) : null;
            }
        });
        AnalyticsInfo info = new AnalyticsInfo("search");
        List<VideoItem> items = (List<VideoItem>) new BackgroundTask(
                Arrays.asList(new MediaItemLoaded("bad.mp4", "r0", "search"), new MediaItemLoaded("ok.mp4", "r1", "search")),
                3, Robolectric.buildActivity(AppCompatActivity.class).setup().get(),
                new ChooserResultModel(Arrays.asList(new AnalyticsInfo("x"), info))).call();
        assertEquals(1, items.size());
        assertSame(info, items.get(0).analyticsInfo);
        assertEquals(RemixSource.ADD_VIDEO_SEARCH, items.get(0).imageItemData.remixSource);
        assertNotNull(items.get(0).bitmap);
    }
}
