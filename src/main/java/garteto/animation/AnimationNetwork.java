/*
 * Holds a fetcher reference shared across threads and builds the disk cache that animation
 * downloads are stored in.
 */
package garteto.animation;

import android.content.Context;

import java.io.File;

import garteto.animationnetwork.NetworkCache;
import garteto.animationnetwork.NetworkFetcher;

/**
 * The process-wide animation fetcher, created on first use, and where its files are cached.
 */
public final class AnimationNetwork {
    /**
     * Because the field is volatile, a fetcher written on one thread is visible to readers on
     * other threads.
     */
    public static volatile NetworkFetcher fetcher;

    private AnimationNetwork() {
    }

    public static NetworkCache cacheProvider(Context context) {
        // Builds a new cache object on each call, always under the application's cache directory
        // rather than a screen's context.
        return new NetworkCache(new File(context.getApplicationContext().getCacheDir(), "animation_network_cache"));
    }
}
