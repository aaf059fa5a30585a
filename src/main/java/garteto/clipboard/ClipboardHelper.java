/*
 * Gets the system clipboard service and answers whether it holds a clip. It also forwards the
 * tablet check.
 */
package garteto.clipboard;

import android.content.ClipboardManager;
import android.content.Context;

import garteto.device.DeviceInfo;

/**
 * Clipboard access, and the large-screen check the same callers use.
 */
public final class ClipboardHelper {
    private ClipboardHelper() {
    }

    public static ClipboardManager clipboardManager(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** True when the clipboard holds a clip. */
    public static boolean hasContent(Context context) {
        ClipboardManager manager = clipboardManager(context);
        // The service lookup may return null, which counts as no content.
        return manager != null && manager.hasPrimaryClip();
    }

    public static boolean isLargeScreen(Context context) {
        // Passes the question to DeviceInfo.isTablet unchanged.
        return DeviceInfo.isTablet(context);
    }
}
