// Stand-in for an obfuscated logging helper: logs message + value under the tag.
package com.facebook.appevents;

import com.picsart.logger.PALog;

public final class u {
    private u() {
    }

    public static void x(String message, String value, String tag) {
        PALog.debug(tag, message + value);
    }
}
