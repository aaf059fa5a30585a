/*
 * Decides when native ads may be requested, kept, reloaded and shown for each touchpoint id, such
 * as "explore", "app_open_splash" and "native_int". Loaded ads are kept in per-touchpoint lists in
 * loadedAds, and most checks look only at each list's first ad. Per-touchpoint settings come from
 * adConfigs. The daily and per-session show counters live in AppSession preferences: showAd
 * increments them and isWithinLimits compares them with the config limits. Callers reach the
 * object through getInstance, which fills the maps and settings that most methods dereference with
 * !!.
 */
package garteto.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.picsart.logger.PALog
import com.picsart.studio.apiv3.model.Settings
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import garteto.adconfig.AdConfig
import garteto.di.AppContextProvider
import garteto.di.KoinComponent
import garteto.di.KoinExtensions
import garteto.di.KoinScope
import garteto.network.NetworkChecker
import garteto.di.ServiceLocator

class NativeAdManager : KoinComponent {
    /**
     * Read by the splash and native_int gates: ads may load there when this is enabled or the
     * config is marked shown-once.
     */
    @JvmField
    var adSettings: AdSettings? = null

    /**
     * Maps a touchpoint to its ads; lists this class creates are CopyOnWriteArrayList, and index 0
     * is the ad that getFirstAd, isAdLoaded and isAdLoading inspect.
     */
    @JvmField
    var loadedAds: HashMap<String, MutableList<NativeAd>>? = null

    /**
     * Starts false in getInstance, and while it is false shouldSkipAds returns true.
     */
    @JvmField
    var adsEnabled: Boolean = false

    /**
     * Within this class it is read only for the debug log in shouldSkipAds.
     */
    @JvmField
    var adsConfig: Settings.AdsConfig? = null

    // Map[touchpoint -> AdConfig]
    @JvmField
    var adConfigs: ConcurrentHashMap<String, AdConfig>? = null

    @JvmField
    var launchCounter: Int = 0

    @JvmField
    var currentTouchpoint: String? = null

    @JvmField
    var loadingFlag: AtomicBoolean? = null

    /**
     * Stays null until isDevSettingsEnabled first reads the preference; after that the stored
     * value is reused.
     */
    @JvmField
    var devSettingsEnabled: Boolean? = null

    /**
     * Because isDevSettingsEnabled returns false in any non-debug session, this returns true in
     * every non-debug session.
     */
    fun shouldSkipAds(): Boolean {
        val session: AppSession = AppSession.instance
        PALog.debug(
            "h",
            adsEnabled.toString() + " " + adsConfig.toString() + " " + session.isRestricted()
        )
        return !adsEnabled || session.isRestricted() || !isDevSettingsEnabled()
    }

    /**
     * Prunes the touchpoint's ads, then creates as many replacements as the removed ads allow,
     * provided a context is given.
     */
    fun reloadAds(context: Context?, id: String) {
        val ads = this.loadedAds!![id]
        if (ads == null || ads.isEmpty()) {
            PALog.debug("h", "enable to destroy ad: no native ads for touchpoint: $id")
            return
        }
        var numberOfAdsRequired = 0
        for (ad in ads) {
            var adDestroyed = false
            // Shown, paused and expired ads are destroyed, but only shown or expired ones are
            // marked destroyed, so a paused ad can still be kept by the check below.
            if (ad != null && (ad.isShown() || ad.isPaused() || ad.isExpired())) {
                PALog.debug("h", "destroying ad for touchpoint: $id")
                if (ad.isShown() || ad.isExpired()) {
                    adDestroyed = true
                }
                ad.destroy()
            }

            // the ad is kept while ads are allowed and its config is still enabled and valid
            if (!adDestroyed && !shouldSkipAds()) {
                val config: AdConfig? = getAdConfig(id)
                if (config != null && config.isEnabled() && config.isValid()) {
                    continue
                }
            }
            // if it is of type explore -> reload it.
            // If it is another type, we check if it can be reloaded
            if ("explore" == id) {
                numberOfAdsRequired++
            } else {
                val adConfig: AdConfig? = getAdConfig(id)
                if (adConfig != null && adConfig.isReloadable()) {
                    numberOfAdsRequired++
                }
            }
            // CopyOnWriteArrayList iterates over a snapshot, so removing from the list inside this
            // loop does not disturb the iteration.
            ads.remove(ad)
            PALog.debug("h", "removed $id")
        }
        // With a null context the ads are pruned but no replacements are created.
        if (context != null) {
            // Each pass uses up one replacement, even when ads are skipped or the device is
            // offline, so a failed attempt is not retried, e.g. two removed "explore" ads give at
            // most two new items.
            while (numberOfAdsRequired != 0) {
                PALog.debug("h", "load multiple $id")
                if (shouldSkipAds() || !NetworkChecker.isConnected(context)) {
                    PALog.debug("h", "ads are disable or no network connection")
                } else {
                    val mutableAds = loadedAds!!.get(id) ?: CopyOnWriteArrayList<NativeAd>()
                    PALog.debug(
                        "h",
                        id + " isLoading = " + isAdLoading(id) + " , isLoaded = " + isAdLoaded(
                            context,
                            id
                        )
                    )
                    val config = getAdConfig(id)
                    // Only "explore", and "app_open_splash" when settings are enabled or the
                    // config is shown-once, can be reloaded here, and only within limits; other
                    // ids such as "native_int" get no replacement.
                    if (config != null && config.isEnabled() && ("explore" == id || ("app_open_splash" == id && (adSettings!!.isEnabled() || config.isShownOnce()))) && isWithinLimits(
                            id
                        )
                    ) {
                        val providersConfig = getAdConfig(id)
                        val item: NativeAdItem = NativeAdItem(
                            context, id,
                            if (providersConfig != null) providersConfig.getAdProviders() else ArrayList(),
                            AppSession.instance.placement
                        )
                        // Replacements are appended to the list, unlike loadAd, which fills or
                        // overwrites index 0.
                        mutableAds.add(item)
                        loadedAds!!.put(id, mutableAds)
                    }
                }
                numberOfAdsRequired--
            }
        }
    }

    /**
     * Returns null for an unknown touchpoint or an empty list.
     */
    fun getFirstAd(id: String): NativeAd? {
        val ads = loadedAds!!.get(id)
        if (ads == null || ads.isEmpty()) {
            return null
        }
        return ads[0]
    }

    fun getAdConfig(id: String): AdConfig? {
        return adConfigs!!.get(id)
    }

    /**
     * A config display limit overrides the defaults of 2 for "app_open_splash" (matched ignoring
     * case) and 30 for every other id.
     */
    fun getTouchpointLimit(id: String): Int {
        var defaultValue: Int = DEFAULT_TOUCHPOINT_LIMIT
        if ("app_open_splash".equals(id, ignoreCase = true)) {
            defaultValue = SPLASH_TOUCHPOINT_LIMIT
        }
        val config: AdConfig? = getAdConfig(id)
        if (config != null && config.getDisplayLimit() != null) {
            return config.getDisplayLimit()
        }
        return defaultValue
    }

    /**
     * Returns true only in a debug session whose stored flag is true; the flag defaults to true
     * when unset.
     */
    fun isDevSettingsEnabled(): Boolean {
        if (devSettingsEnabled == null) {
            devSettingsEnabled = AppSession.instance.preferences().getBoolean(
                DEV_SETTINGS_KEY, DEV_SETTINGS_DEFAULT_VALUE
            )
        }
        if (!AppSession.instance.isDebug() || !devSettingsEnabled!!) {
            return false
        } else {
            return true
        }
    }

    /**
     * Needs a config, a launch count strictly above the launch limit and both stored counts
     * strictly below their limits; e.g. launch limit 3, launch count 4, daily 2 of 5 and session 0
     * of 1 passes, and after one show the session count 1 fails.
     */
    fun isWithinLimits(id: String): Boolean {
        val adConfig = getAdConfig(id)
        if (adConfig != null) {
            val session: AppSession = AppSession.instance
            val sessionCount = session.preferences().getInt(
                NATIVE_AD_ + id + SESSION_COUNT_PER_TOUCH_POINT,
                0
            )
            val dailyCount = session.preferences().getInt(
                NATIVE_AD_ + id + DAILY_COUNT,
                0
            )
            val launchCount = session.launchCount()
            PALog.debug("h", id + "  local session count : " + sessionCount + " settings session limit " + adConfig.getSessionLimit())
            PALog.debug("h", id + "  local daily count : " + dailyCount + " settings daily limit " + adConfig.getDailyLimit())
            PALog.debug("h", id + "  local launch count : " + launchCount + " settings launch limit " + adConfig.getLaunchLimit())
            return launchCount > adConfig.getLaunchLimit() && dailyCount < adConfig.getDailyLimit() && sessionCount < adConfig.getSessionLimit()
        }
        return false
    }

    /**
     * False when the list is missing or empty, the device is offline, or the first ad is not
     * loaded.
     */
    fun isAdLoaded(context: Context, id: String): Boolean {
        val ads = loadedAds!![id]
        if (ads != null && !ads.isEmpty() && NetworkChecker.isConnected(context)) {
            if (ads[0].isLoaded()) {
                val ads = loadedAds!![id]
                // A loaded first ad counts only if it has not expired; an expired one makes
                // reloadAds destroy and remove it and possibly queue replacements, and then false
                // is returned.
                if (ads == null || ads.isEmpty() || !ads[0].isExpired()) {
                    return true
                }

                reloadAds(context, id)
                PALog.debug("h", "native ad is expired for touchpoint: $id")
            }
        }
        return false
    }

    /**
     * Looks only at the first ad of the touchpoint, so a later ad that is still loading is
     * ignored.
     */
    fun isAdLoading(id: String): Boolean {
        return !(loadedAds!![id] == null || loadedAds!![id]!!.isEmpty())
                && loadedAds!![id]!!.get(0).isLoading()
    }

    fun loadAd(context: Context, id: String) {
        PALog.debug("h", "load $id")
        if (shouldSkipAds() || !NetworkChecker.isConnected(context)) {
            PALog.debug("h", "ads are disable or no network connection")
            return
        }
        PALog.debug(
            "h",
            id + " isLoading = " + isAdLoading(id) + " , isLoaded = " + isAdLoaded(
                context,
                id
            )
        )
        // isAdLoaded may itself trigger reloadAds for an expired ad before this returns.
        if (isAdLoading(id) || isAdLoaded(context, id)) {
            return
        }
        PALog.debug("h", "...Continue")

        val mutableAds = loadedAds!!.get(id) ?: CopyOnWriteArrayList<NativeAd>()
        // a new ad is requested only when there is none yet or the current one is paused
        if (!mutableAds.isEmpty() && !mutableAds[0].isPaused()) {
            return
        }
        val adConfig = getAdConfig(id)
        if (adConfig != null && adConfig.isEnabled()) {
            // "explore" needs no further checks, "native_int" and "app_open_splash" have extra
            // gates, and any other id never loads here.
            when (id) {
                "explore" -> {
                    // always permitted
                }

                "native_int", "app_open_splash" -> {
                    if ("native_int" == id) {
                        val session: AppSession = AppSession.instance
                        // launches counted from the baseline stored for native_int
                        var sessionCount = session.launchCount()
                        if (session.preferences().contains(NATIVE_INT_SESSIONS)) {
                            sessionCount -= session.preferences().getInt(NATIVE_INT_SESSIONS, 0)
                        } else if (sessionCount > 1) {
                            session.preferences().edit().putInt(
                                NATIVE_INT_SESSIONS,
                                sessionCount - 1
                            ).apply()
                            sessionCount = 1
                        } else {
                            session.preferences().edit().putInt(
                                NATIVE_INT_SESSIONS, 0
                            ).apply()
                        }
                        // An ad may load when the count is one of the configured launch counts, or
                        // exceeds the smallest one by a multiple of the frequency; with counts [2,
                        // 5] and frequency 3, 2 and 8 pass and 7 does not, and an empty list
                        // counts as a minimum of 0.
                        val launchLimits: List<Int> = adConfig.getLaunchCounts()
                        val minLimit = if (launchLimits.isEmpty()) 0 else Collections.min(launchLimits)
                        val thresholdExceeded = sessionCount > minLimit
                        val adThresholdReached =
                            (sessionCount - minLimit) % adConfig.getFrequency() == 0
                        if (!launchLimits.contains(sessionCount) && (!thresholdExceeded || !adThresholdReached)) {
                            return
                        }
                    }
                    // Both "native_int" and "app_open_splash" also need ad settings enabled or a
                    // shown-once config.
                    if (!adSettings!!.isEnabled() && !adConfig.isShownOnce()) {
                        return
                    }
                }

                else -> {
                    return
                }
            }

            if (isWithinLimits(id)) {
                PALog.debug("h", "about to loading native: $id")
                val providersConfig = getAdConfig(id)
                // The item is built with the application context, so it does not hold the caller's
                // activity.
                val item: NativeAdItem = NativeAdItem(
                    context.getApplicationContext(), id,
                    if (providersConfig != null) providersConfig.getAdProviders() else ArrayList(),
                    AppSession.instance.placement
                )
                if (mutableAds.isEmpty()) {
                    mutableAds.add(item)
                } else {
                    mutableAds[0] = item
                }
                // Storing the list is needed the first time, when mutableAds is a new list not yet
                // in the map.
                loadedAds!!.put(id, mutableAds)
            }
        }
    }

    /**
     * Shows the ad when it is loaded and unexpired and is either already shown or within limits;
     * returns whether it was attached.
     */
    fun showAd(
        id: String, ad: NativeAd, container: ViewGroup?,
        context: Context
    ): Boolean {
        if (container == null) {
            return false
        }
        PALog.debug("h", "show $id")
        if (shouldSkipAds() || !NetworkChecker.isConnected(context)) {
            return false
        }
        PALog.debug("h", "...Continue")

        if ((ad.isShown() || isWithinLimits(id)) && ad.isLoaded() && !ad.isExpired()) {
            PALog.debug("h", "about to show at touch point " + id)
            // The counters are incremented only on an ad's first show, so moving an already shown
            // ad to another container neither counts again nor rechecks limits.
            if (!ad.isShown()) {
                val session: AppSession = AppSession.instance
                var dailyCount = session.preferences().getInt(
                    NATIVE_AD_ + id + DAILY_COUNT,
                    0
                )
                PALog.debug("h", "currentDailyCount:: getCurrentDailyCount() $id -> $dailyCount")
                dailyCount++
                PALog.debug("h", "currentDailyCount:: incremented currentDailyCount $id -> $dailyCount")
                session.preferences().edit().putInt(
                    NATIVE_AD_ + id + DAILY_COUNT, dailyCount
                ).apply()
                var sessionCount = session.preferences().getInt(
                    NATIVE_AD_ + id + SESSION_COUNT_PER_TOUCH_POINT,
                    0
                )
                PALog.debug("h", "sessionCount:: getSessionCountPerTouchPoint () -> $id -> $sessionCount")
                sessionCount++
                PALog.debug("h", "sessionCount:: incremented sessionCount -> $id -> $sessionCount")
                session.preferences().edit().putInt(
                    NATIVE_AD_ + id + SESSION_COUNT_PER_TOUCH_POINT,
                    sessionCount
                ).apply()
            }
            // The container is cleared first so the ad's view is its only child, then made
            // visible.
            container.removeAllViews()
            ad.attachTo(container)
            container.setVisibility(View.VISIBLE)
            return true
        }
        return false
    }

    fun provideContext(): Context {
        return AppContextProvider.appContext()
    }

    override fun getKoin(): KoinScope {
        return KoinExtensions.scopeOf(this)
    }

    companion object {
        private const val DEFAULT_TOUCHPOINT_LIMIT = 30
        private const val SPLASH_TOUCHPOINT_LIMIT = 2
        /**
         * Counter keys are built as prefix + touchpoint + suffix, e.g.
         * "native_ad_explore_daily_count".
         */
        private const val NATIVE_AD_ = "native_ad_"

        private const val SESSION_COUNT_PER_TOUCH_POINT = "_session_count"
        private const val DAILY_COUNT = "_daily_count"
        /**
         * Key for the "native_int" launch baseline used in loadAd.
         */
        private const val NATIVE_INT_SESSIONS = "native_int_sessions"

        @JvmField
        var instance: NativeAdManager? = null

        private const val DEV_SETTINGS_KEY: String = "native_dev_settings_enabled"
        private const val DEV_SETTINGS_DEFAULT_VALUE = true

        /**
         * Holds "explore" and "app_open_splash" only; "native_int" is not listed.
         */
        @JvmField
        val touchpoints: ArrayList<String> = ArrayList()

        init {
            touchpoints.add("explore")
            touchpoints.add("app_open_splash")
        }

        /**
         * Builds the shared manager on the first call only; the context is used then to resolve
         * AdSettings, and later calls ignore it.
         */
        @JvmStatic
        fun getInstance(context: Context): NativeAdManager {
            if (instance == null) {
                val manager = NativeAdManager()
                manager.currentTouchpoint = null
                manager.adsEnabled = false
                manager.adConfigs = ConcurrentHashMap<String, AdConfig>()
                manager.loadedAds = HashMap<String, MutableList<NativeAd>>()
                manager.loadingFlag = AtomicBoolean(false)
                manager.adSettings =
                    ServiceLocator.getLazy(context, AdSettings::class.java).value
                instance = manager
            }
            return instance!!
        }
    }
}
