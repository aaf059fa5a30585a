/*
 * Routes a view click to one of two callbacks, chosen by the constructor that built the listener.
 * The suggested-edit path packs the item's group and item indices, their names and the position
 * into a SuggestionEvent.ItemClick for an ItemClickHandler. The other path passes
 * ChooserAction.SELECT, the position and the chooser item to a TriFunction.
 */
package garteto.chooser;

import android.view.View;

import com.picsart.chooser.root.popup.ChooserAction;

import garteto.functions.TriFunction;
import garteto.items.ChooserItem;
import garteto.lambdas.Invokable;
import garteto.models.ItemClickHandler;
import garteto.suggestions.SuggestionEvent;

public final class ItemClickListener implements View.OnClickListener {

    // 0: suggested edit click, 1: chooser item selection.
    public final int kind;
    public final Invokable callback;
    public final int position;
    public final Object item;

    public ItemClickListener(TriFunction callback, int position, ChooserItem item) {
        this.kind = 1;
        this.callback = callback;
        this.position = position;
        this.item = item;
    }

    public ItemClickListener(ItemClickHandler callback, SuggestedEditItem item, int position) {
        this.kind = 0;
        this.callback = callback;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 takes the selection path, and both casts rely on the constructor
        // that set kind having stored the matching callback and item types.
        switch (this.kind) {
            case 0: {
                SuggestedEditItem suggestedEdit = (SuggestedEditItem) this.item;
                ((ItemClickHandler) this.callback).invoke(new SuggestionEvent.ItemClick(suggestedEdit.groupIndex,
                        suggestedEdit.itemIndex, this.position, suggestedEdit.groupName, suggestedEdit.itemName));
                return;
            }
            default: {
                ((TriFunction) this.callback).invoke(ChooserAction.SELECT, this.position, (ChooserItem) this.item);
                return;
            }
        }
    }
}
