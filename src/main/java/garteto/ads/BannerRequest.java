/*
 * Runs a banner load through an ordered list of provider configs, then acts as the BannerAd for
 * whichever one loaded, forwarding show, pause and placement calls to it. load() starts the chain,
 * and loadNext() and the nested listener advance it. Success publishes the provider ad to
 * BannerAdManager and tells the pending listener; running out of configs ends in fail().
 */
package garteto.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.picsart.logger.PALog;
import com.picsart.studio.ads.lib.AdsFactoryImpl;

import java.lang.ref.WeakReference;
import java.util.List;

import garteto.adconfig.AdConfig;
import garteto.adstatus.LoadFailureReason;

/**
 * One banner load: tries the configs in order until a provider's banner loads. It stands for the
 * banner it loaded. deferred means still loading; isAvailable() means spent (completed without a
 * live ad), so callers replace it.
 */
public final class BannerRequest implements BannerAd {
    public boolean deferred;
    public boolean requested;
    public boolean completed;
    public boolean paused;
    /**
     * Index into configs of the config being tried; both a null fetch and a load failure raise it.
     */
    public int retries;
    /**
     * Attached to each fetched ad in loadNext(), so it has to be set before load() for outcomes to
     * reach this request.
     */
    public BannerRequestListener callback;
    public Context context;
    public String requestId;
    public List<AdConfig> configs;
    public AdsFactoryImpl adsFactory;
    /**
     * The outside listener, told once the chain ends in either a load or a failure.
     */
    public BannerAdListener pendingListener;
    public LoadFailureReason reason;
    public String touchpoint;
    public BannerAd ad;

    /** A load of the provider's banner completes the request; a failure tries the next config. */
    public static final class BannerRequestListener implements BannerAdListener {
        public final BannerRequest request;

        public BannerRequestListener(BannerRequest request) {
            this.request = request;
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailedToLoad() {
            // Moves past the failed config; loadNext() then fetches the next one or ends in
            // fail().
            request.retries++;
            request.loadNext();
        }

        @Override
        public void onAdLoaded() {
            request.deferred = false;
            request.completed = true;
            // The manager receives the provider ad itself, which
            // BaseBannerAdActivity.addBannerView later shows directly.
            BannerAdManager.getInstance().bannerAdInstance = request.ad;
            if (request.pendingListener != null) {
                request.pendingListener.onAdLoaded();
            }
        }
    }

    /**
     * Marks the request as started and loading before the first fetch, so isLoading() is true
     * throughout the chain.
     */
    public void load(Context context) {
        this.context = context;
        requested = true;
        deferred = true;
        loadNext();
    }

    void loadNext() {
        // Worked case with two configs: a null fetch for the first moves retries to 1, a load
        // failure of the second moves it to 2, and this check then fails with no fill.
        if (retries >= configs.size()) {
            fail("no fill");
            return;
        }
        ad = adsFactory.fetchBannerAd(context, configs.get(retries), requestId);
        // A provider that returns no ad is skipped at once, without waiting for a callback.
        if (ad == null) {
            retries++;
            loadNext();
            return;
        }
        ad.setListener(callback);
    }

    public void fail(String message) {
        PALog.debug("g", "banner request failed: " + message);
        // Clearing ad makes isAvailable() true, so callers replace this request.
        reason = LoadFailureReason.FAILED;
        ad = null;
        deferred = false;
        completed = true;
        if (pendingListener != null) {
            pendingListener.onAdFailedToLoad();
        }
    }

    @Override
    public void destroy() {
        if (ad != null) {
            // The listener is detached before destroying, so the provider ad no longer calls back
            // into this request.
            ad.setListener(null);
            ad.destroy();
            ad = null;
        }
        deferred = false;
        // Marked completed with no ad, so a destroyed request also reads as spent.
        completed = true;
    }

    @Override
    public boolean isAvailable() {
        // While loading, completed is false, so this gives false. After fail(), ad is null, so it
        // gives true. After a successful load, it stays false until the ad expires.
        return completed && (ad == null || !ad.isLoaded() || ad.isExpired());
    }

    @Override
    public boolean isExpired() {
        return ad != null && ad.isExpired();
    }

    @Override
    public boolean isLoaded() {
        return ad != null && ad.isLoaded();
    }

    @Override
    public boolean isLoading() {
        // True from load() until the chain loads, fails or is destroyed.
        return deferred;
    }

    @Override
    public void pause() {
        // The flag is kept even when there is no ad yet; setPaused sets it either way.
        paused = true;
        if (ad != null) {
            ad.pause();
        }
    }

    @Override
    public void setListener(BannerAdListener listener) {
        // The listener is stored, not attached to the provider ad; the nested
        // BannerRequestListener relays outcomes to it.
        pendingListener = listener;
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
        if (ad != null) {
            ad.setPaused(paused);
        }
    }

    @Override
    public void show() {
        if (ad != null) {
            ad.show();
        }
    }

    @Override
    public void showIn(WeakReference<ViewGroup> container, String touchpoint) {
        // Recorded for onTouchpointLeft.
        this.touchpoint = touchpoint;
        if (ad != null) {
            ad.showIn(container, touchpoint);
        }
    }
}
