package garteto.chooser;

import android.view.View;

import com.picsart.chooser.root.popup.ChooserAction;
import com.picsart.chooser.root.popup.ItemInfoPopupNew;
import com.picsart.growth.onboarding.suggestededits.presenter.baseclasses.renderer.RenderItem;

import garteto.functions.TriFunction;
import garteto.items.ChooserItem;
import garteto.lambdas.Invokable;
import garteto.models.ItemClickHandler;
import garteto.suggestions.SuggestionEvent;

/**
 * One listener serves two click kinds, and the constructor that ran decides which.
 */
public final class ItemClickListener implements View.OnClickListener {

    // 0: suggested edit click, 1: chooser item selection.
    public final int kind;
    public final Invokable callback;
    public final int position;
    public final Object item;

    /**
     * kind 1 makes onClick cast callback to TriFunction and item to ChooserItem. Arguments of
     * other types fail there.
     */
    public ItemClickListener(TriFunction callback, int position, ChooserItem item) {
        this.kind = 1;
        this.callback = callback;
        this.position = position;
        this.item = item;
    }

    /**
     * kind 0 makes onClick cast callback to ItemClickHandler and item to SuggestedEditItem.
     */
    public ItemClickListener(ItemClickHandler callback, SuggestedEditItem item, int position) {
        this.kind = 0;
        this.callback = callback;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Object currentItem = this.item;
        Invokable currentCallback = this.callback;
        // Any kind other than 0 takes the default branch.
        switch (this.kind) {
            case 0: {
                RenderItem renderItem = (SuggestedEditItem) currentItem;
                int groupIndex = renderItem.groupIndex;
                String groupName = renderItem.groupName;
                int itemIndex = renderItem.itemIndex;
                String itemName = renderItem.itemName;
                // The event uses the position captured at construction, not the clicked view's.
                int clickedPosition = this.position;
                SuggestionEvent.ItemClick event = new SuggestionEvent.ItemClick(groupIndex, itemIndex, clickedPosition, groupName, itemName);
                ((ItemClickHandler) currentCallback).invoke(event);
                return;
            }
            default: {
                // Touches ItemInfoPopupNew so that its class is initialized.
                int popupValue = ItemInfoPopupNew.defaultValue;
                ChooserAction action = ChooserAction.SELECT;
                // The position is boxed because invoke takes Objects.
                Integer clickedPosition = this.position;
                ((TriFunction) currentCallback).invoke(action, clickedPosition, (ChooserItem) currentItem);
                return;
            }
        }
    }
}
