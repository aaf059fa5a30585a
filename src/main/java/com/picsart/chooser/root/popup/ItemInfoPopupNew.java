package com.picsart.chooser.root.popup;

/** The item info popup of the chooser. */
public final class ItemInfoPopupNew {
    /** The popup's default selection. */
    public static int defaultValue = 0;

    private ItemInfoPopupNew() {
    }
}
