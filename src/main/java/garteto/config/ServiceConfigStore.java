/*
 * Keeps one JSON string per service name in a map guarded by the instance lock. A second put for
 * the same name replaces the earlier JSON.
 */
package garteto.config;

import java.util.HashMap;
import java.util.Map;

/** Service configs as JSON, by service name, as the remote settings delivered them. */
public final class ServiceConfigStore {
    private final Map<String, String> configs = new HashMap<>();

    public synchronized void put(String serviceName, String json) {
        configs.put(serviceName, json);
    }

    /** Null when no config came for the service. */
    public synchronized String get(String serviceName) {
        return configs.get(serviceName);
    }
}
