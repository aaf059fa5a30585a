/*
 * Opens the file with MediaMetadataRetriever, grabs the frame at time 0 and always releases the
 * retriever.
 */
package garteto.thumbnails;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * First-frame thumbnail of a local video; null when the file cannot be read.
 */
public class VideoThumbnailProvider {
    public Bitmap loadThumbnail(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // An unreadable path surfaces here as a RuntimeException.
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Guarded so that a failure while releasing cannot replace the bitmap or null already
            // returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }
}
