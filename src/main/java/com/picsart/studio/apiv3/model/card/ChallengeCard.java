/*
 * Holds one image item fixed at construction; the getter returns the same instance as the public
 * field.
 */
package com.picsart.studio.apiv3.model.card;

import com.picsart.image.ImageItem;

/** One submitted image as a card of a challenge's grid. */
public class ChallengeCard {
    public final ImageItem imageItem;

    public ChallengeCard(ImageItem imageItem) {
        this.imageItem = imageItem;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }
}
