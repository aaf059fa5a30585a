// Stands in for Sentry's obfuscated view helper io.sentry.util.c: i(id, root) finds a child view by id.
package io.sentry.util;

import android.view.View;
import android.view.ViewGroup;

public final class c {
    private c() {
    }

    /** The first descendant of root (root excluded) with the id, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T i(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int index = 0; index < group.getChildCount(); index++) {
            View found = group.getChildAt(index).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
