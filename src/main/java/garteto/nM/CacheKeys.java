/*
 * Defines CacheName constants, each created once through CacheFactory.create from a fixed string
 * when the class is first initialized. Every reader of a constant therefore shares that single
 * instance. Most names are lowercase and hyphenated, but the last three use underscores. The class
 * has only static fields and no behaviour of its own, so adding a name means adding another
 * constant initialized the same way.
 */
package garteto.nM;

import garteto.qf0.CacheFactory;
import garteto.qf0.CacheName;

import org.jetbrains.annotations.NotNull;

public final class CacheKeys {

    @NotNull
    public static final CacheName CACHE_CLIENT = CacheFactory.create("cache-client");
    @NotNull
    public static final CacheName NET_CLIENT = CacheFactory.create("net-client");
    @NotNull
    public static final CacheName CACHE_DIRECTORY = CacheFactory.create("cache-directory");

    /**
     * The remaining constants carry search-related names and are grouped by the store, mapper,
     * repo and viewmodel suffixes in their strings.
     */
    @NotNull
    public static final CacheName SEARCH_PAGE_CONFIG_MAPPER = CacheFactory.create(
            "search-page-config-mapper");

    @NotNull
    public static final CacheName SEARCH_KEYWORDS_STORE = CacheFactory.create("search-keywords-store");
    @NotNull
    public static final CacheName SEARCH_CONTENT_PROVIDER_STORE = CacheFactory.create(
            "search-content-provider-store");
    @NotNull
    public static final CacheName SEARCH_RESULT_STORE = CacheFactory.create("search-result-store");
    @NotNull
    public static final CacheName SEARCH_RESULT_NO_AUTOCOMPLETE_STORE = CacheFactory.create(
            "search-result-no-autocomplete-store");

    @NotNull
    public static final CacheName SEARCH_CONFIG_STORE = CacheFactory.create("search-config-store");
    @NotNull
    public static final CacheName SEARCH_KEYWORDS_MAPPER = CacheFactory.create(
            "search-keywords-mapper");
    @NotNull
    public static final CacheName SEARCH_KEYWORDS_RECENT_REPO = CacheFactory.create(
            "search-keywords-recent-repo");
    @NotNull
    public static final CacheName SEARCH_KEYWORDS_VIEWMODEL = CacheFactory.create(
            "search-keywords-viewmodel");
    @NotNull
    public static final CacheName SEARCH_CONTENT_PROVIDER_VIEWMODEL = CacheFactory.create(
            "search-content-provider-viewmodel");
    @NotNull
    public static final CacheName SEARCH_VIEWMODEL = CacheFactory.create(
            "search-viewmodel");
    @NotNull
    public static final CacheName SEARCH_RESULT_VIEWMODEL = CacheFactory.create(
            "search-result-viewmodel");
    @NotNull
    public static final CacheName SEARCH_RESULT_NO_AUTOCOMPLETE_VIEWMODEL = CacheFactory.create(
            "search-result-no-autocomplete-viewmodel");
    /**
     * These three strings use underscores instead of hyphens, and each reaches CacheFactory
     * exactly as written, so changing a separator changes the name that is created.
     */
    @NotNull
    public static final CacheName SEARCH_DOWNLOAD_DIRECTORY = CacheFactory.create(
            "search_download_directory");
    @NotNull
    public static final CacheName HALF_FONT_CHOOSER_SEARCH_REPO = CacheFactory.create(
            "half_font_chooser_search_repo");
    @NotNull
    public static final CacheName SEARCH_MINI_APP_VIEWMODEL = CacheFactory.create(
            "search_mini_app_viewmodel");
}
