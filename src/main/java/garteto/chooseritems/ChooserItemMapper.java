/*
 * Builds a new two-entry map of a loaded item's source and resource id for the editor to record.
 */
package garteto.chooseritems;

import com.picsart.chooser.MediaItemLoaded;

import java.util.HashMap;
import java.util.Map;

/**
 * Source info of a chosen item, as the editor records it.
 */
public final class ChooserItemMapper {
    private ChooserItemMapper() {
    }

    public static Map<String, String> toSourceInfo(MediaItemLoaded loaded) {
        Map<String, String> info = new HashMap<>();
        // HashMap accepts null values, so a missing source is stored as null rather than failing.
        info.put("source", loaded.sourceParam);
        info.put("resource_id", loaded.resourceId());
        return info;
    }
}
