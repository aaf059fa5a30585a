/*
 * Wraps a resource id; the private constructor makes create the only way to build one.
 */
package com.picsart.studio.common.selection;

/**
 * The back-end resource an item was made from.
 */
public final class Resource {
    public final String id;

    private Resource(String id) {
        this.id = id;
    }

    public static Resource create(String id) {
        return new Resource(id);
    }
}
