/*
 * One shared in-memory map from cache key to parsed composition.
 */
package garteto.animationcache;

import android.util.LruCache;

import garteto.animation.AnimationComposition;

/**
 * Parsed compositions by cache key, kept in memory.
 */
public final class CompositionCache {
    public static final CompositionCache INSTANCE = new CompositionCache();

    /**
     * With the default entry size of 1, it holds at most 20 compositions and evicts the least
     * recently used one.
     */
    public final LruCache<String, AnimationComposition> cache = new LruCache<>(20);

    private CompositionCache() {
    }
}
