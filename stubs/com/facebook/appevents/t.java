// Stand-in for an obfuscated collection helper; 1 gives the smallest element of a list.
package com.facebook.appevents;

import java.util.Collections;
import java.util.List;

public final class t {
    private t() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object i(int kind, Object arg) {
        if (kind == 1) {
            return Collections.min((List) arg);
        }
        throw new IllegalArgumentException("kind " + kind);
    }
}
