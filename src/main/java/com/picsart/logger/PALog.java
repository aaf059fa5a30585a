/*
 * Static logging helpers that cannot be instantiated; String.valueOf turns a null message into the
 * text null before it reaches Log.
 */
package com.picsart.logger;

import android.util.Log;

/**
 * The app's logger: debug and error lines go to logcat under the given tag.
 */
public final class PALog {
    private PALog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }
}
