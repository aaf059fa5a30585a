// Stand-in for androidx.lifecycle SavedStateHandle: a key-value map kept for a ViewModel.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public final class SavedStateHandle {
    private final HashMap<String, Object> values = new HashMap<>();

    public SavedStateHandle() {
    }

    public SavedStateHandle(Map<String, ?> initial) {
        values.putAll(initial);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) values.get(key);
    }

    /**
     * Takes any type; real set throws for non-Bundle types.
     */
    public <T> void set(String key, T value) {
        values.put(key, value);
    }
}
