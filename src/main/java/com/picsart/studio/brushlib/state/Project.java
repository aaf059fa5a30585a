/*
 * Holds one Info per project, created with it and never replaced, so getInfo always returns the
 * same object whose flag callers set.
 */
package com.picsart.studio.brushlib.state;

/** A drawing project and the facts saved with it. */
public final class Project {
    public final Info info = new Info();

    public Info getInfo() {
        return info;
    }

    public static final class Info {
        // True when the last applied overlay came from an image with an id (a sticker).
        public boolean containsGraphImageId;

        public void setContainsGraphImageId(boolean containsGraphImageId) {
            this.containsGraphImageId = containsGraphImageId;
        }
    }
}
