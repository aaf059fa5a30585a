/*
 * Span lookup for the shop grid that gives every cell one span, except possibly a footer slot
 * after the last item.
 */
package garteto.shop;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ShopSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ShopItemsFragment host;

    public ShopSpanSizeLookup(ShopItemsFragment host) {
        this.host = host;
    }

    @Override
    public final int getSpanSize(int position) {
        int listCount = this.host.adapter.items.size();
        ShopItemsFragment shopItemsFragment = this.host;
        // A position equal to the item count is the slot just past the last item. It takes
        // footerSpanSize only when isPurchased() and data.hasData() are both false, so with 6
        // items, position 6 is widened and position 5 is not.
        if (!(shopItemsFragment.adapter.isPurchased() || shopItemsFragment.adapter.data.hasData()) && position == listCount) {
            return this.host.footerSpanSize;
        }
        return 1;
    }
}
