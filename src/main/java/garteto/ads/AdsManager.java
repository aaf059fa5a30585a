/*
 * Parses the ads settings JSON and pushes it into the banner and native managers, after updating
 * the launch and native-ad counters in AppSession's preferences. start() is synchronized and
 * creates the singleton once; every later call re-reads the setting and replaces both managers'
 * configs. Both managers receive the same Settings.AdsConfig object, so a change to it through one
 * is seen by the other. pendingTasks, Config and the listener interface are shared state for other
 * ad classes.
 */
package garteto.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.picsart.studio.apiv3.model.Settings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import garteto.adconfig.AdConfig;
import garteto.adconfig.TouchpointConfig;

/**
 * The ads start-up and the tasks waiting for a touchpoint. start() fills the banner and native
 * managers from the "ads_config" setting (JSON; DEFAULT_CONFIG until the back end sends one).
 */
public final class AdsManager {
    public static final String KEY_ADS_CONFIG = "ads_config";
    /**
     * The fallback setting: it enables ads, turns banners on for challenges and editor, lists two
     * banner units, and gives three native touchpoints their limits and units.
     */
    public static final String DEFAULT_CONFIG = "{\"enabled\":true,"
            + "\"bannerTouchpoints\":{\"challenges\":true,\"editor\":true},"
            + "\"bannerUnits\":[{\"provider\":\"network\",\"unitId\":\"banner_main\"},{\"provider\":\"house\",\"unitId\":\"banner_house\"}],"
            + "\"nativeTouchpoints\":{"
            + "\"explore\":{\"dailyLimit\":20,\"sessionLimit\":5,\"adProviders\":[{\"provider\":\"network\",\"unitId\":\"native_explore\"}]},"
            + "\"app_open_splash\":{\"dailyLimit\":3,\"sessionLimit\":1,\"shownOnce\":true,\"adProviders\":[{\"provider\":\"network\",\"unitId\":\"native_splash\"}]},"
            + "\"native_int\":{\"dailyLimit\":5,\"sessionLimit\":2,\"launchCounts\":[2],\"frequency\":3,\"reloadable\":true,\"adProviders\":[{\"provider\":\"network\",\"unitId\":\"native_int\"}]}}}";
    /**
     * Preference key for the day number of the last start, which start() compares against today to
     * detect a new day.
     */
    private static final String LAST_DAY = "ads_last_day";

    public static final Config config = new Config();
    public static AdsManager instance;

    /** Run by DeferredTaskRunner once their touchpoint is ready. */
    public final ConcurrentHashMap<String, CopyOnWriteArrayList<Callable<?>>> pendingTasks = new ConcurrentHashMap<>();

    public interface TouchpointReadyListener {
        void onTaskReady(String touchpoint);
    }

    /** App-wide ad switches. */
    public static final class Config {
        public boolean adFree;
        public boolean bannerSupported = true;

        public boolean isAdFree() {
            return adFree;
        }

        public boolean isBannerSupported() {
            return bannerSupported;
        }

        /**
         * Returns the same ads_session preferences that start() updates.
         */
        public SharedPreferences getPreferences() {
            return AppSession.instance.preferences();
        }
    }

    /** The "ads_config" setting as JSON. */
    public static final class AdsSettings {
        /**
         * Gson fills this class through its default constructor, so missing maps stay empty, while
         * bannerUnits stays null when absent.
         */
        public boolean enabled;
        public Map<String, Boolean> bannerTouchpoints = new HashMap<>();
        public List<AdConfig> bannerUnits;
        public Map<String, AdConfig> nativeTouchpoints = new HashMap<>();
    }

    /** Counts the launch, starts a new session (and day) of native counters and fills the managers. */
    public static synchronized AdsManager start(Context context) {
        // The instance is created once; later calls reuse it but still run everything below.
        if (instance == null) {
            instance = new AdsManager();
        }
        AdsSettings settings = new Gson().fromJson(Settings.getString(KEY_ADS_CONFIG, DEFAULT_CONFIG), AdsSettings.class);
        // Only the enabled flag is copied into this AdsConfig, and that one object then goes to
        // both managers.
        Settings.AdsConfig adsConfig = new Settings.AdsConfig();
        adsConfig.enabled = settings.enabled;

        SharedPreferences preferences = AppSession.instance.preferences();
        SharedPreferences.Editor editor = preferences.edit();
        // Read, add one, write: the count starts from 0 and rises by one per start() call, so
        // after three starts launchCount() reads 3.
        editor.putInt(AppSession.LAUNCH_COUNT, preferences.getInt(AppSession.LAUNCH_COUNT, 0) + 1);
        // Whole days since the epoch in UTC: starts at 23:00 and 01:00 UTC give day numbers N and
        // N+1, so the second counts as a new day even though only two hours passed.
        long today = System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS;
        // The -1 default never equals a day number, so the very first start counts as a new day.
        boolean newDay = preferences.getLong(LAST_DAY, -1) != today;
        editor.putLong(LAST_DAY, today);
        // Session counters of every configured touchpoint are cleared on each start, daily ones
        // only on a new day; for example, native_ad_explore_session_count goes every launch, but
        // native_ad_explore_daily_count only at the first launch of a day.
        for (String touchpoint : settings.nativeTouchpoints.keySet()) {
            editor.remove("native_ad_" + touchpoint + "_session_count");
            if (newDay) {
                editor.remove("native_ad_" + touchpoint + "_daily_count");
            }
        }
        // apply() commits all of these edits as one batch and writes them to disk in the
        // background.
        editor.apply();

        BannerAdManager banners = BannerAdManager.getInstance();
        banners.adsConfig = adsConfig;
        // The map is cleared and refilled, so a touchpoint dropped from the setting no longer has
        // a config.
        banners.touchpointConfigs.clear();
        for (Map.Entry<String, Boolean> entry : settings.bannerTouchpoints.entrySet()) {
            // The global switch gates each touchpoint: with enabled false, editor: true still
            // yields a disabled TouchpointConfig.
            banners.touchpointConfigs.put(entry.getKey(), new TouchpointConfig(entry.getKey(), settings.enabled && entry.getValue()));
        }
        // Stores a copy of the parsed list, and missing units give an empty list.
        banners.fetchedAds = settings.bannerUnits == null ? new CopyOnWriteArrayList<>() : new CopyOnWriteArrayList<>(settings.bannerUnits);

        NativeAdManager natives = NativeAdManager.getInstance(context);
        natives.adsConfig = adsConfig;
        natives.adsEnabled = settings.enabled;
        // Replaced as a whole, the same way as the banner touchpoints.
        natives.adConfigs.clear();
        natives.adConfigs.putAll(settings.nativeTouchpoints);
        return instance;
    }
}
