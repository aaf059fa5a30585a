/*
 * Robolectric tests of NativeAdManager's loading, showing, counting and limits, and of
 * DeferredTaskRunner. setUp sets AppSession's debug flag, clears the manager singleton, starts
 * AdsManager and keeps the preferences where the counters live. load drains the main looper after
 * requesting, so the returned first ad is the finished load.
 */
package garteto.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.picsart.studio.ads.lib.DeferredAdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private NativeAdManager manager;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        AppSession.instance.debug = true;
        NativeAdManager.instance = null;
        AdsManager.start(app);
        manager = NativeAdManager.getInstance(app);
        prefs = AppSession.instance.preferences();
    }

    @After
    public void tearDown() {
        AppSession.instance.debug = null;
    }

    private NativeAd load(String touchpoint) {
        manager.loadAd(app, touchpoint);
        shadowOf(Looper.getMainLooper()).idle();
        return manager.getFirstAd(touchpoint);
    }

    @Test
    public void exploreAdIsShownCountedAndReplacedOnReload() {
        NativeAd ad = load("explore");
        assertTrue(ad instanceof NativeAdItem);
        FrameLayout container = new FrameLayout(app);
        container.addView(new View(app));
        container.setVisibility(View.GONE);
        // The container starts GONE with a stale child, so the checks show that showAd leaves
        // exactly one child and makes the container visible.
        assertTrue(manager.showAd("explore", ad, container, app));
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());
        // One show raises both the daily and the session counter for explore by one.
        assertEquals(1, prefs.getInt("native_ad_explore_daily_count", 0));
        assertEquals(1, prefs.getInt("native_ad_explore_session_count", 0));
        // Without a container nothing can be shown.
        assertFalse(manager.showAd("explore", ad, null, app));

        manager.reloadAds(app, "explore");
        // Reloading leaves one explore ad, and it is a new instance.
        assertEquals(1, manager.loadedAds.get("explore").size());
        assertNotSame(ad, manager.getFirstAd("explore"));
    }

    @Test
    public void sessionDailyAndLaunchLimits() {
        NativeAd ad = load("explore");
        // Session count 5 blocks showing, 4 with daily 20 is out of limits, and 4 with daily 19
        // passes.
        prefs.edit().putInt("native_ad_explore_session_count", 5).apply();
        assertFalse(manager.showAd("explore", ad, new FrameLayout(app), app));
        prefs.edit().putInt("native_ad_explore_session_count", 4).putInt("native_ad_explore_daily_count", 20).apply();
        assertFalse(manager.isWithinLimits("explore"));
        prefs.edit().putInt("native_ad_explore_daily_count", 19).apply();
        assertTrue(manager.isWithinLimits("explore"));
        // A launch limit equal to the current launch count is already out of limits.
        manager.getAdConfig("explore").launchLimit = AppSession.instance.launchCount();
        assertFalse(manager.isWithinLimits("explore"));
        assertEquals(2, manager.getTouchpointLimit("app_open_splash"));
        assertEquals(30, manager.getTouchpointLimit("explore"));
    }

    @Test
    public void nativeIntFollowsLaunchListAndFrequency() {
        // Launch list [2], frequency 3; first seen at launch 4, so launches count from 3.
        boolean[] loads = new boolean[12];
        // Launches 4 to 15 map to indices 0 to 11; clearing loaded ads each round makes every
        // result belong to this launch.
        for (int launch = 4; launch < 16; launch++) {
            prefs.edit().putInt("launch_count", launch).apply();
            manager.loadedAds.clear();
            loads[launch - 4] = load("native_int") != null;
        }
        // Counting from 3, launch 5 is the second launch, matching list entry 2; frequency 3 then
        // gives launches 8, 11 and 14, the true slots.
        assertEquals("[false, true, false, false, true, false, false, true, false, false, true, false]", Arrays.toString(loads));
    }

    @Test
    public void deferredTasksArePostedAndLoaderIsNotified() {
        AtomicInteger ran = new AtomicInteger();
        Callable<Object> task = ran::incrementAndGet;
        CopyOnWriteArrayList<Callable<?>> queue = new CopyOnWriteArrayList<>(Arrays.asList(task, null));
        AdsManager.instance.pendingTasks.put("explore", queue);
        // The queue shrinks to one entry at once, but the task runs only after the main looper is
        // idled, so it was posted.
        new DeferredTaskRunner(AdsManager.instance, 0).onTaskReady("explore");
        assertEquals(0, ran.get());
        assertEquals(1, queue.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ran.get());
        // With a DeferredAdLoader and 1, the loader's callback runs inside onTaskReady, with no
        // idling needed.
        new DeferredTaskRunner(new DeferredAdLoader(ran::incrementAndGet), 1).onTaskReady("explore");
        assertEquals(2, ran.get());
    }
}
