/*
 * Reads the analytics session id from an intent's string extra. fromIntent treats a null intent
 * and a missing extra the same way, as an empty id, so sessionId from it is never null.
 */
package garteto.session;

import android.content.Intent;

/** The analytics session a screen was opened in, as its intent carries it. */
public final class IntentSessionInfo {
    public static final String EXTRA_SESSION_ID = "ANALYTICS_CUSTOM_SESSION_ID";

    /** Empty when the opener passed no session. */
    public final String sessionId;

    public IntentSessionInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    public static IntentSessionInfo fromIntent(Intent intent) {
        String id = intent == null ? null : intent.getStringExtra(EXTRA_SESSION_ID);
        return new IntentSessionInfo(id == null ? "" : id);
    }
}
