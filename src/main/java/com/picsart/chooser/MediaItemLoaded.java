/*
 * Immutable record of one loaded item: file path, resource id and source, each a string that may
 * be null.
 */
package com.picsart.chooser;

/**
 * A chosen video, loaded to a local file. sourceParam is where it was found (a SourceParam value).
 */
public final class MediaItemLoaded {
    public final String videoPath;
    public final String resourceId;
    public final String sourceParam;

    public MediaItemLoaded(String videoPath, String resourceId, String sourceParam) {
        this.videoPath = videoPath;
        this.resourceId = resourceId;
        this.sourceParam = sourceParam;
    }

    /**
     * Returns the same value as the public field.
     */
    public String resourceId() {
        return resourceId;
    }
}
