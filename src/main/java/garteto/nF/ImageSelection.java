/*
 * Groups an ImageItem with an ImageOwner and an ImageOwner.ImageListener in final fields, each
 * assigned once by the constructor.
 */
package garteto.nF;

import com.picsart.image.ImageItem;

public final class ImageSelection {
    public final ImageOwner owner;
    public final ImageItem image;
    public final ImageOwner.ImageListener listener;

    public ImageSelection(ImageOwner owner, ImageItem image, ImageOwner.ImageListener listener) {
        this.owner = owner;
        this.image = image;
        this.listener = listener;
    }
}
