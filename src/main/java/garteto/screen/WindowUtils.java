/*
 * Reads the status bar height in pixels from the platform's dimension resource; it is 0 when the
 * platform has no such resource.
 */
package garteto.screen;

import android.app.Activity;

/**
 * Window measures.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
