/*
 * Ad settings entry parsed from the ads JSON by Gson. The same type serves a single ad unit and a
 * native touchpoint, which holds its own units in adProviders. Gson uses the default constructor,
 * so a field the JSON omits keeps its initializer. For example, the default explore entry sets
 * dailyLimit 20 and sessionLimit 5 but keeps frequency 1, launchLimit 0 and an empty launchCounts.
 */
package garteto.adconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad unit (provider + unit id) or, for native touchpoints, the touchpoint's limits and its
 * provider list. Field names follow the ads settings JSON.
 */
public final class AdConfig {
    public String provider;
    public String unitId;
    /**
     * A unit that the JSON does not switch off counts as enabled.
     */
    public boolean enabled = true;
    public boolean reloadable;
    public boolean shownOnce;
    public Integer displayLimit;
    public int sessionLimit = Integer.MAX_VALUE;
    public int dailyLimit = Integer.MAX_VALUE;
    public int launchLimit;
    public List<Integer> launchCounts = new ArrayList<>();
    public int frequency = 1;
    public List<AdConfig> adProviders = new ArrayList<>();

    public boolean isEnabled() {
        return enabled;
    }

    /** A unit needs a provider; a touchpoint needs at least one provider entry. */
    public boolean isValid() {
        // The banner unit with provider network passes on its provider, and the explore touchpoint
        // has no provider but one adProviders entry, so it passes too; an entry with neither
        // fails.
        return provider != null || (adProviders != null && !adProviders.isEmpty());
    }

    public boolean isReloadable() {
        return reloadable;
    }

    public boolean isShownOnce() {
        return shownOnce;
    }

    /**
     * May return null, because this Integer has no initializer and stays null when the JSON lacks
     * it.
     */
    public Integer getDisplayLimit() {
        return displayLimit;
    }

    public int getSessionLimit() {
        return sessionLimit;
    }

    public int getDailyLimit() {
        return dailyLimit;
    }

    public int getLaunchLimit() {
        return launchLimit;
    }

    public List<Integer> getLaunchCounts() {
        // An explicit JSON null is replaced by a fresh empty list that is not stored, so adding to
        // the returned list leaves the config unchanged.
        return launchCounts == null ? new ArrayList<>() : launchCounts;
    }

    public int getFrequency() {
        return frequency;
    }

    public List<AdConfig> getAdProviders() {
        // Has the same null guard as getLaunchCounts, so callers can iterate without checking.
        return adProviders == null ? new ArrayList<>() : adProviders;
    }
}
