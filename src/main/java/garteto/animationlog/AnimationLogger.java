/*
 * Sends animation-loading messages to the app logger under one tag.
 */
package garteto.animationlog;

import com.picsart.logger.PALog;

/**
 * Log of the animation loading steps.
 */
public final class AnimationLogger {
    private static final String TAG = "animation";

    private AnimationLogger() {
    }

    public static void debug() {
        PALog.debug(TAG, "network step");
    }

    public static void warning(String message, Throwable error) {
        // Logs at error level with the throwable attached.
        PALog.e(TAG, message, error);
    }
}
