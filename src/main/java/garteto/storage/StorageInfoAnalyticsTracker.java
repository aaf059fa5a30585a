/*
 * Analytics contract for storage info: formats a key, tracks an event with a parameter string, and
 * tracks view events with typed parameters.
 */
package garteto.storage;

import com.picsart.userProjects.api.storageUsageInfo.navbarStorageInfo.StorageInfoViewAnalyticsParams;

import org.jetbrains.annotations.NotNull;

public interface StorageInfoAnalyticsTracker {

    @NotNull
    String formatKey(String key);

    void trackEvent(String event, @NotNull String params);

    void trackViewEvent(@NotNull String event, @NotNull StorageInfoViewAnalyticsParams analyticsParams);
}
