/*
 * Holds a video object's thumbnail, cache folder, source resource, analytics and remix data as
 * plain mutable fields; metadata is the only field kept private.
 */
package com.picsart.studio.editor.tools.addobjects.items;

import android.graphics.Bitmap;

import com.picsart.analytics.AnalyticsInfo;
import com.picsart.studio.common.selection.Resource;
import com.picsart.studio.editor.main.util.RemixSource;

import java.util.HashMap;
import java.util.Map;

/**
 * A video added to the editor as an object, shown by its thumbnail.
 */
public class VideoItem {
    public String cacheDirectory;
    public boolean isVideoSource;
    public Bitmap bitmap;
    public Resource resource;
    public ImageItemData imageItemData = new ImageItemData();
    public Map<String, String> sourceInfo;
    public AnalyticsInfo analyticsInfo;
    private final Map<String, String> metadata = new HashMap<>();

    public static final class ImageItemData {
        public RemixSource remixSource;
    }

    /**
     * Returns the live map, so changes callers make are seen by the item.
     */
    public Map<String, String> metadata() {
        return metadata;
    }

    /** Shows the bitmap; its copies go to the given cache folder. */
    public void applyBitmap(Bitmap bitmap, String cacheDirectory, Object options) {
        // Only these two fields change; the earlier bitmap is simply dropped.
        this.bitmap = bitmap;
        this.cacheDirectory = cacheDirectory;
    }
}
