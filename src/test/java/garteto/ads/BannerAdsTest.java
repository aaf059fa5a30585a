/*
 * Robolectric tests of banner ads in an activity built on BaseBannerAdActivity. Host sets up a
 * "challenges" banner in a container that it appends to its content. Each test starts from a fresh
 * BannerAdManager and a started AdsManager, and tearDown undoes the subscription flag and settings
 * a test may change. open drives the activity to resumed and runs pending main-thread work before
 * the container is checked.
 */
package garteto.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.picsart.studio.ads.SubscriptionService;
import com.picsart.studio.ads.lib.PlaceholderBannerAd;
import com.picsart.studio.apiv3.model.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import garteto.adstatus.LoadFailureReason;

@RunWith(RobolectricTestRunner.class)
public class BannerAdsTest {
    public static class Host extends BaseBannerAdActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new FrameLayout(this));
            setupBanner("challenges");
        }

        @Override
        public FrameLayout createBannerContainer() {
            FrameLayout container = new FrameLayout(this);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            addContentView(container, new FrameLayout.LayoutParams(-1, -2));
            return container;
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<Host> controller;

    @Before
    public void setUp() {
        // Clearing the singleton keeps a banner from an earlier test from leaking in.
        BannerAdManager.instance = null;
        AdsManager.start(app);
    }

    @After
    public void tearDown() {
        SubscriptionService.Companion.getInstance().subscribed = false;
        Settings.clear();
    }

    private FrameLayout open() {
        controller = Robolectric.buildActivity(Host.class).setup();
        // Work posted during creation runs only when the main looper is idled, so the assertions
        // see its result.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get().bannerContainer;
    }

    @Test
    public void loadedBannerSitsInVisibleContainerAndIsReplacedWhenSpent() {
        FrameLayout container = open();
        BannerRequest request = BannerAdManager.getInstance().banner;
        assertTrue(request.isLoaded());
        assertEquals("challenges", request.touchpoint);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());

        // On stop a live banner of another touchpoint is kept; a spent one is replaced.
        controller.pause().stop();
        // Stopping detaches the banner view even though the request itself stays with the manager.
        assertEquals(0, container.getChildCount());
        assertEquals(request, BannerAdManager.getInstance().banner);
        ((PlaceholderBannerAd) request.ad).expired = true;
        // With the ad marked expired, a second restart and stop makes the manager drop the request
        // for a new one.
        controller.restart().stop();
        assertNotSame(request, BannerAdManager.getInstance().banner);
    }

    @Test
    public void subscriberDisabledTouchpointAndOfflineGetNoBanner() {
        // A subscriber gets a GONE container; the flag is reset at once so the next cases fail
        // only for their own reason.
        SubscriptionService.Companion.getInstance().subscribed = true;
        assertEquals(View.GONE, open().getVisibility());
        SubscriptionService.Companion.getInstance().subscribed = false;

        // Turning the challenges touchpoint off while ads stay enabled must hide the container and
        // leave it empty.
        Settings.put(AdsManager.KEY_ADS_CONFIG, "{\"enabled\":true,\"bannerTouchpoints\":{\"challenges\":false,\"editor\":true},"
                + "\"bannerUnits\":[{\"provider\":\"network\"}]}");
        AdsManager.start(app);
        FrameLayout disabled = open();
        assertEquals(View.GONE, disabled.getVisibility());
        assertEquals(0, disabled.getChildCount());
        // Restoring default settings and restarting AdsManager leaves only the missing network to
        // explain the last GONE.
        Settings.clear();
        AdsManager.start(app);

        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, open().getVisibility());
    }

    @Test
    public void emptyConfigListCompletesAtOnce() {
        BannerAdManager manager = BannerAdManager.getInstance();
        manager.fetchedAds = new ArrayList<>();
        // An empty ad list completes the request inside loadBanner itself, with no looper idling.
        manager.loadBanner(app);
        assertTrue(manager.banner.completed);
        assertEquals(LoadFailureReason.EMPTY_CONFIG, manager.banner.reason);
    }
}
