package com.picsart.logger;

import android.util.Log;

/**
 * The app's logger. Both entry points go to logcat at debug level under the given tag.
 */
public final class PALog {
    private PALog() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }
}
