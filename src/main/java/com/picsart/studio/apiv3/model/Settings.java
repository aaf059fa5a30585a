/*
 * Keeps all values in one static concurrent map shared by every caller. put writes or removes a
 * value. Each typed getter reads its key at call time and falls back to the default when the key
 * is absent or holds an unusable type. The named getters pair the fixed keys with their defaults.
 */
package com.picsart.studio.apiv3.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Remote settings: values received from the back end (or set by the app) under their keys,
 * each read with the default that applies while no value was received.
 */
public final class Settings {
    public static final String KEY_DRAWING_SHAPE_CHANGES = "drawing_shape_changes_enabled";
    public static final String KEY_T2I_BANNER_HORIZONTAL = "search_t2i_banner_show_on_horizontal";
    public static final String KEY_T2I_BANNER_FIRST_TAB = "search_t2i_banner_show_on_first_tab";

    /**
     * ConcurrentHashMap throws on null keys and values, so put turns a null value into a removal;
     * a null key still throws.
     */
    private static final Map<String, Object> values = new ConcurrentHashMap<>();

    private Settings() {
    }

    /** Stores a received value; null removes the key, so its default applies again. */
    public static void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public static void clear() {
        values.clear();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // A Boolean is used as it is. A String goes through Boolean.parseBoolean, so "TRUE" gives
        // true while "yes" or "1" give false. Any other type gives the default.
        return value instanceof String ? Boolean.parseBoolean((String) value) : defaultValue;
    }

    public static String getString(String key, String defaultValue) {
        Object value = values.get(key);
        // Any stored type is turned into text, so a stored Boolean true reads as "true".
        return value != null ? value.toString() : defaultValue;
    }

    public static boolean drawingShapeChangesAreEnabled() {
        return getBoolean(KEY_DRAWING_SHAPE_CHANGES, false);
    }

    public static SearchT2IBanner getSearchT2IBanner() {
        // Each flag is read separately and defaults to false, so both are false until values
        // arrive.
        return new SearchT2IBanner(getBoolean(KEY_T2I_BANNER_HORIZONTAL, false),
                getBoolean(KEY_T2I_BANNER_FIRST_TAB, false));
    }

    /** Where search shows the text-to-image banner. */
    public static final class SearchT2IBanner {
        private final boolean onHorizontal;
        private final boolean onFirstTab;

        public SearchT2IBanner(boolean onHorizontal, boolean onFirstTab) {
            this.onHorizontal = onHorizontal;
            this.onFirstTab = onFirstTab;
        }

        public boolean showOnHorizontal() {
            return onHorizontal;
        }

        public boolean showOnFirstTab() {
            return onFirstTab;
        }
    }

    /** The ads part of the remote settings. */
    public static final class AdsConfig {
        public boolean enabled;
        public int sessionLimit;

        @Override
        public String toString() {
            return "AdsConfig(enabled=" + enabled + ", sessionLimit=" + sessionLimit + ")";
        }
    }
}
