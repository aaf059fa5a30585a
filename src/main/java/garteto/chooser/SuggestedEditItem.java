/*
 * A chooser item that passes its group and item indices and names unchanged to the renderer base
 * class.
 */
package garteto.chooser;

import com.picsart.growth.onboarding.suggestededits.presenter.baseclasses.renderer.RenderItem;

/** A suggested edit shown in the chooser. */
public class SuggestedEditItem extends RenderItem {
    public SuggestedEditItem(int groupIndex, String groupName, int itemIndex, String itemName) {
        super(groupIndex, groupName, itemIndex, itemName);
    }
}
