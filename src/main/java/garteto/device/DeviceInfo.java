/*
 * Static helpers for device facts. Tablet detection from the configuration's screen size class
 * decides the column counts. dp conversion uses the system density, and screen width and height
 * come from the given context's display metrics.
 */
package garteto.device;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Device facts read from the resources: screen size, tablet layout and dp conversion.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** Tablets are screens of the large size class or bigger. */
    public static boolean isTablet(Context context) {
        // A null context counts as a phone, so the span counts fall back to 2 and 3.
        if (context == null) {
            return false;
        }
        // The mask keeps only the size bits of screenLayout; the classes rise from small through
        // normal and large to xlarge, so the last two pass.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Uses the system density, so it needs no context. */
    public static int dpToPx(float dp) {
        // 10 dp at density 2.75 gives 27.5, which rounds to 28 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        // Unlike isTablet, a null context throws here.
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * The same value as getScreenWidth under a second name.
     */
    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int screenHeight(Context context) {
        return getScreenHeight(context);
    }

    /** Columns of a staggered feed: 3 on tablets, 2 on phones. */
    public static int staggeredSpanCount(Context context) {
        return isTablet(context) ? 3 : 2;
    }

    /** Columns of a square grid: 4 on tablets, 3 on phones. */
    public static int gridSpanCount(Context context) {
        return isTablet(context) ? 4 : 3;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
