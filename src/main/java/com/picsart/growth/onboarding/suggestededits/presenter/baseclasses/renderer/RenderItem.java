/*
 * Immutable record placing one item in a two-level list by index and name: first its group, then
 * the item itself.
 */
package com.picsart.growth.onboarding.suggestededits.presenter.baseclasses.renderer;

/** One item of the suggested-edits list, with the group it belongs to. */
public class RenderItem {
    public final int groupIndex;
    public final String groupName;
    public final int itemIndex;
    public final String itemName;

    public RenderItem(int groupIndex, String groupName, int itemIndex, String itemName) {
        this.groupIndex = groupIndex;
        this.groupName = groupName;
        this.itemIndex = itemIndex;
        this.itemName = itemName;
    }
}
