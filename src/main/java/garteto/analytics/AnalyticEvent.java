/*
 * An event's name plus a parameter map that keeps insertion order, built by chaining addParam
 * calls.
 */
package garteto.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named analytics event with its parameters, kept in the order they were added.
 * Subclasses name their own events.
 */
public class AnalyticEvent {
    public final String name;
    public final LinkedHashMap<String, Object> params = new LinkedHashMap<>();

    public AnalyticEvent(String name) {
        this.name = name;
    }

    /** Note the order: value first, then key, as every caller passes them. */
    public AnalyticEvent addParam(Object value, String key) {
        // A repeated key replaces its value but keeps its first position, as LinkedHashMap does.
        params.put(key, value);
        return this;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParams() {
        // Returns the live map, not a copy, so changes made through it change the event.
        return params;
    }

    @Override
    public String toString() {
        // Uses the map's own format, so an event named open with one parameter prints as
        // open{source=home}.
        return name + params;
    }
}
