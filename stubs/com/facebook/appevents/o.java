// Stand-in for the obfuscated Facebook SDK helper com.facebook.appevents.o; only the inflate helper the app calls.
package com.facebook.appevents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class o {
    private o() {
    }

    /** Inflates layoutId with the context of parent, into root when attach is true. */
    public static View i(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }
}
