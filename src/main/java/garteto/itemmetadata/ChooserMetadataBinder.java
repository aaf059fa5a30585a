/*
 * Writes two fixed keys into a map the caller owns, replacing any earlier values under those keys.
 */
package garteto.itemmetadata;

import com.picsart.chooser.MediaItemLoaded;

import java.util.Map;

/**
 * Copies a chosen item's file and source into an editor item's metadata.
 */
public final class ChooserMetadataBinder {
    private ChooserMetadataBinder() {
    }

    public static void bind(Map<String, String> metadata, MediaItemLoaded loaded) {
        // A null path or source is stored as null when the map accepts nulls.
        metadata.put("video_path", loaded.videoPath);
        metadata.put("source", loaded.sourceParam);
    }
}
