/*
 * Process-wide holder of a single banner request. loadBanner builds a BannerRequest from
 * fetchedAds and stores it in banner. hasLoadedBanner and isBannerEnabledFor gate showBanner per
 * touchpoint. destroyBanner and onTouchpointLeft tear the request down, and destroyBanner starts a
 * new load right away. The gating reads the enabled flag, touchpointConfigs, a cached preference
 * and AdsManager.config.
 */
package garteto.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.picsart.logger.PALog;
import com.picsart.studio.ads.lib.AdsFactoryImpl;
import com.picsart.studio.apiv3.model.Settings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import garteto.adconfig.AdConfig;
import garteto.adconfig.TouchpointConfig;
import garteto.adstatus.LoadFailureReason;
import garteto.connectivity.NetworkUtils;

public final class BannerAdManager {
    public static BannerAdManager instance;
    public boolean adsDisabled;
    public final AtomicBoolean initializing = new AtomicBoolean(false);
    public Boolean devSettingsEnabled;
    public Settings.AdsConfig adsConfig;
    public boolean enabled = true;
    public boolean started = false;
    /**
     * Per-touchpoint settings keyed by touchpoint name. isBannerEnabledFor looks one up, and
     * hasReadyAd scans them all.
     */
    public final HashMap<String, TouchpointConfig> touchpointConfigs = new HashMap<>();
    public BannerRequest banner = null;
    public BannerAd bannerAdInstance = null;
    /**
     * Handed by reference to each new request. An empty list makes the request complete at once
     * with EMPTY_CONFIG.
     */
    public List<AdConfig> fetchedAds = new ArrayList<>();

    public static BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    /**
     * Returns true when banners must not be used: enabled is off, no touchpoint is enabled, the
     * config is ad-free, or the dev check fails.
     */
    public final boolean bannerEnabled() {
        return !this.enabled || !hasReadyAd() || AdsManager.config.isAdFree() || !isDevBannerEnabled();
    }

    public final void destroyBanner(Context context) {
        PALog.debug("g", "destroying banner ad");
        BannerRequest bannerRequest = this.banner;
        if (bannerRequest != null) {
            // Detaches the pending listener before destroying the request, then calls loadBanner
            // so a replacement is requested whenever the gating allows.
            bannerRequest.pendingListener = null;
            bannerRequest.destroy();
            this.banner = null;
        }
        loadBanner(context);
        PALog.debug("g", "removed banner ad");
    }

    public final void destroyLoadedBannerAd() {
        BannerAd bannerAd = this.bannerAdInstance;
        if (bannerAd != null) {
            bannerAd.destroy();
            // The listener is cleared after destroy and the field is nulled, so a repeated call
            // does nothing.
            this.bannerAdInstance.setListener(null);
            this.bannerAdInstance = null;
        }
    }

    public final boolean hasReadyAd() {
        // Walks a snapshot copy of the values and returns true at the first enabled config. It
        // returns false if none is enabled or the map is empty.
        Iterator<TouchpointConfig> it = new CopyOnWriteArrayList<>(this.touchpointConfigs.values()).iterator();
        while (true) {
            boolean found = false;
            while (it.hasNext()) {
                if (it.next().isEnabled()) {
                    if (!found) {
                        return true;
                    }
                    found = true;
                }
            }
            return found;
        }
    }

    /**
     * Replaces the banner and returns true when there is none or it reports available. A present
     * banner that is not available stays, and false is returned.
     */
    public final boolean reloadExpiredBanner(Context context) {
        BannerRequest bannerRequest = this.banner;
        if (bannerRequest != null && !bannerRequest.isAvailable()) {
            return false;
        }
        destroyBanner(context);
        PALog.debug("g", "banner ad expired for touchpoint: ");
        return true;
    }

    public final boolean isBannerEnabledFor(String touchpoint) {
        if (bannerEnabled()) {
            PALog.debug("g", "banner not enabled for touwchpoint: " + touchpoint);
            return false;
        }
        TouchpointConfig touchpointConfig = this.touchpointConfigs.get(touchpoint);
        if (touchpointConfig == null || !touchpointConfig.isEnabled()) {
            return false;
        }
        return true;
    }

    public final boolean isDevBannerEnabled() {
        // The preference is read once, defaulting to true, then cached, so later changes are not
        // seen.
        if (this.devSettingsEnabled == null) {
            this.devSettingsEnabled = AdsManager.config.getPreferences().getBoolean("banner_dev_settings_enabled", true);
        }
        return AdsManager.config.isBannerSupported() && this.devSettingsEnabled;
    }

    public final boolean hasLoadedBanner(Context context) {
        if (!NetworkUtils.isNetworkAvailable(context) || bannerEnabled()) {
            return false;
        }
        BannerRequest bannerRequest = this.banner;
        // Needs a present, loaded banner that reloadExpiredBanner leaves in place. If that call
        // replaces it, the result is false.
        if (bannerRequest == null || !bannerRequest.isLoaded() || reloadExpiredBanner(context)) {
            return false;
        }
        return true;
    }

    public final void loadBanner(Context context) {
        BannerRequest bannerRequest;
        // Proceeds only when banners are allowed, none is loaded, the network is up, and the
        // current request is absent, not deferred, or was just replaced.
        if (!bannerEnabled() && !hasLoadedBanner(context) && ((!NetworkUtils.isNetworkAvailable(context) || bannerEnabled() || (bannerRequest = this.banner) == null || !bannerRequest.deferred || reloadExpiredBanner(context)) && NetworkUtils.isNetworkAvailable(context))) {
            PALog.debug("g", "continue loading banner ...");
            BannerRequest currentRequest = this.banner;
            // A request still in flight is kept. A new one is built only when none exists or the
            // last one completed.
            if (currentRequest == null || currentRequest.completed) {
                PALog.debug("g", "about to loading banner ad");
                List<AdConfig> configs = this.fetchedAds;
                BannerRequest request = new BannerRequest();
                request.deferred = false;
                request.requested = false;
                request.completed = false;
                request.retries = 0;
                request.callback = new BannerRequest.BannerRequestListener(request);
                request.context = context;
                request.requestId = UUID.randomUUID().toString();
                request.configs = configs;
                request.adsFactory = AdsFactoryImpl.getInstance();
                request.pendingListener = null;
                // For example, with fetchedAds empty the request is marked completed with
                // EMPTY_CONFIG and stored without loading.
                if (configs.isEmpty()) {
                    request.reason = LoadFailureReason.EMPTY_CONFIG;
                    request.completed = true;
                    if (request.pendingListener != null) {
                        throw null;
                    }
                } else if (!NetworkUtils.isNetworkAvailable(context)) {
                    request.fail("no network");
                } else {
                    request.load(context);
                }
                this.banner = request;
            }
            return;
        }
        PALog.debug("g", "banner ads are disabled or already loaded for touchpoint or no network connection:: ");
    }

    public final void onTouchpointLeft(Context context, String touchpoint) {
        BannerRequest bannerRequest = this.banner;
        if (bannerRequest != null) {
            // An available banner is destroyed and reloaded. Otherwise it is only paused, and only
            // when the touchpoint matches its own, ignoring case.
            if (bannerRequest.isAvailable()) {
                destroyBanner(context);
            } else if (touchpoint.equalsIgnoreCase(bannerRequest.touchpoint)) {
                bannerRequest.pause();
            }
        }
    }

    public final void showBanner(Context context, ViewGroup container, String touchpoint) {
        // Shows only a loaded banner at an enabled touchpoint. The container is held weakly, so
        // the banner does not keep the view alive.
        if (hasLoadedBanner(context) && isBannerEnabledFor(touchpoint)) {
            this.banner.showIn(new WeakReference<>(container), touchpoint);
        }
    }
}
