/*
 * A two-stage key-value store whose two methods both lock on the instance.
 */
package garteto.i90;

import java.util.HashMap;
import java.util.Map;

/** The login session's values: put() stages a value, commit() saves everything staged. */
public final class SessionStore {
    private final Map<String, String> pending = new HashMap<>();
    public final Map<String, String> saved = new HashMap<>();

    public synchronized void put(String key, String value) {
        pending.put(key, value);
    }

    public synchronized void commit() {
        // A staged value overwrites the saved value for the same key; if a key is staged twice
        // before commit, the last value is kept.
        saved.putAll(pending);
        pending.clear();
    }
}
