/*
 * Shared session state for the ad classes, reached through the static instance. Preferences are
 * looked up by name on every call, so every reader and AdsManager.start work on the same
 * ads_session file, which also holds the launch count. The debug flag is worked out lazily and
 * then cached.
 */
package garteto.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import garteto.di.AppContextProvider;

/**
 * Session state the ad managers read: their preferences, the launch count, and the debug and
 * restricted flags. The launch count is raised once per start by AdsManager.start.
 */
public final class AppSession {
    public static AppSession instance = new AppSession();
    public static final String LAUNCH_COUNT = "launch_count";

    /**
     * Declared as Boolean, not boolean, so null can mean not yet decided; setting it before the
     * first isDebug() overrides the app flag.
     */
    public Boolean debug;
    public boolean restricted;
    public String placement = "default";

    public SharedPreferences preferences() {
        return AppContextProvider.appContext().getSharedPreferences("ads_session", Context.MODE_PRIVATE);
    }

    public int launchCount() {
        // Reads 0 until AdsManager.start has run once.
        return preferences().getInt(LAUNCH_COUNT, 0);
    }

    public boolean isDebug() {
        // Unset, it follows the app's debuggable flag.
        if (debug == null) {
            // A debuggable build gives true here, and that value is kept for all later calls.
            debug = (AppContextProvider.appContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return debug;
    }

    public boolean isRestricted() {
        return restricted;
    }
}
