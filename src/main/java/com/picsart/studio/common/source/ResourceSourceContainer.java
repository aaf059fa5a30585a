/*
 * Holds a mutable list of resource id strings that starts empty; the list itself is never
 * replaced.
 */
package com.picsart.studio.common.source;

import java.util.ArrayList;
import java.util.List;

/**
 * The back-end resources (stickers, photos ...) an upload was made with.
 */
public final class ResourceSourceContainer {
    public final List<String> resourceIds = new ArrayList<>();
}
