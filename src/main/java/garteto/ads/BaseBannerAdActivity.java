/*
 * Base activity that shows the shared BannerAdManager banner in a container that a subclass
 * creates. setupBanner picks the touchpoint and prepares the container, and onStart makes a
 * container if one is still missing. onResume decides through refreshBannerVisibility whether to
 * show the current request, and onStop empties the container and reports the touchpoint as left.
 * View changes are posted to the main thread as tasks.
 */
package garteto.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.tasks.Tasks;
import com.picsart.logger.PALog;
import com.picsart.studio.ads.SubscriptionService;

import garteto.base.BaseActivity;
import garteto.callables.IndexedCallable;
import garteto.concurrency.UiExecutors;
import garteto.connectivity.NetworkUtils;

/**
 * Manages a banner container: created on start, refreshed on resume, emptied on stop.
 */
public abstract class BaseBannerAdActivity extends BaseActivity {
    /**
     * Comes from createBannerContainer(), which may return null; the methods that touch it either
     * check for null or are reached only after a check.
     */
    public FrameLayout bannerContainer;
    /**
     * Set by setupBanner; refreshBannerVisibility checks the banner switch for this value.
     */
    public String touchpoint;
    /**
     * Set when the manager's ready ad is shown; nothing in this class resets it.
     */
    public boolean bannerShown;

    /**
     * Callers pass either the manager's loaded provider ad or a request, which as a BannerAd
     * stands for its own ad.
     */
    public final void addBannerToContainer(BannerAd bannerAd) {
        PALog.debug("c", "adding banner view editor");
        // Runs on UiExecutors.MAIN because it changes views.
        Tasks.call(UiExecutors.MAIN, new IndexedCallable(3, this, bannerAd));
    }

    public abstract FrameLayout createBannerContainer();

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, so each return to the screen re-checks subscription, the
        // touchpoint switch and the request.
        refreshBannerVisibility();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Creates the container only if setupBanner has not; an existing container is reused.
        if (this.bannerContainer == null) {
            this.bannerContainer = createBannerContainer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        FrameLayout container = this.bannerContainer;
        if (container != null) {
            // Only the child views are removed; the container is kept for the next start.
            container.removeAllViews();
        }
        BannerAdManager.getInstance().onTouchpointLeft(getApplicationContext(), "editor");
    }

    public final void addBannerView(BannerRequest bannerRequest) {
        PALog.debug("c", "add bannerView called");
        // A deferred request shows the manager's loaded ad now if there is one, and registers a
        // listener for later loads.
        if (bannerRequest.deferred) {
            // Set by BannerRequest's listener when a load succeeds; it is null if nothing has
            // loaded yet, and is passed on to the listener below even then.
            BannerAd bannerAd = BannerAdManager.getInstance().bannerAdInstance;
            if (bannerAd != null && bannerAd.isLoaded()) {
                addBannerToContainer(bannerAd);
                bannerAd.show();
                this.bannerShown = true;
            }
            // The listener is registered even after an ad was shown; bannerShown then routes a
            // house banner through its show listener.
            bannerRequest.setListener(new BannerAdLoadListener(this, bannerAd, bannerRequest));
        } else {
            // A request that has stopped loading is added whatever its outcome; if its chain
            // failed, it holds no ad, so its own show() does nothing.
            addBannerToContainer(bannerRequest);
            PALog.debug("c", "adding banner ad view: " + bannerRequest.isLoaded());
        }
    }

    public final void destroyBanner(boolean z) {
        super.onDestroy();
        BannerAdManager.getInstance().destroyLoadedBannerAd();
    }

    public final void refreshBannerVisibility() {
        // Subscribers never get a banner.
        if (SubscriptionService.Companion.getInstance().isSubscribed()) {
            setContainerVisibility(View.GONE);
            return;
        }
        BannerRequest bannerRequest = BannerAdManager.getInstance().banner;
        // The banner is also hidden when the touchpoint is disabled, no request exists or no
        // container has been created.
        if (!BannerAdManager.getInstance().isBannerEnabledFor(this.touchpoint) || bannerRequest == null || this.bannerContainer == null) {
            setContainerVisibility(View.GONE);
        } else {
            // Reached only with a request and a container, so addBannerView can rely on both.
            addBannerView(bannerRequest);
        }
    }

    public final void setContainerVisibility(int visibility) {
        // Does nothing without a container; otherwise the change is posted to the main thread.
        if (this.bannerContainer != null) {
            // Tasks.call hands the change to UiExecutors.MAIN, so this method may be called from
            // any thread.
            Tasks.call(UiExecutors.MAIN, new BannerVisibilityTask(this, visibility));
        }
    }

    public final void setupBanner(String touchpoint) {
        // Recorded before the container check, so the touchpoint is kept even when setup stops
        // early.
        this.touchpoint = touchpoint;
        // Always replaces any existing container, unlike onStart.
        this.bannerContainer = createBannerContainer();
        if (this.bannerContainer == null) {
            PALog.debug("c", "container or view is null");
            return;
        }
        // Without network, the touchpoint switch is not consulted at all.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            NativeAdManager.getInstance(getApplicationContext());
            if (BannerAdManager.getInstance().isBannerEnabledFor(touchpoint)) {
                // The container becomes visible as soon as the switch allows, before any reload is
                // attempted.
                setContainerVisibility(View.VISIBLE);
                // The return value only drives logging; the reload itself happens inside the call.
                if (BannerAdManager.getInstance().reloadExpiredBanner(getApplicationContext())) {
                    PALog.debug("c", "banner ad expired, loading new one");
                }
            } else {
                PALog.debug("c", "banner ad not enabled for touchpoint: ".concat(touchpoint));
                setContainerVisibility(View.GONE);
                BannerRequest bannerRequest = BannerAdManager.getInstance().banner;
                if (bannerRequest != null) {
                    // A disabled touchpoint leaves any current request unpaused.
                    bannerRequest.setPaused(false);
                }
            }
        } else {
            PALog.debug("c", "no nework or onboarding flow");
            // Without network the request is unpaused and the container hidden, the same as a
            // disabled touchpoint.
            BannerRequest bannerRequest = BannerAdManager.getInstance().banner;
            if (bannerRequest != null) {
                bannerRequest.setPaused(false);
            }
            setContainerVisibility(View.GONE);
        }
    }
}
