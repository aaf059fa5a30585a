/*
 * The only way outside this package to create a CacheName.
 */
package garteto.qf0;

public final class CacheFactory {
    private CacheFactory() {
    }

    public static CacheName create(String name) {
        return new CacheName(name);
    }
}
