/*
 * Feeds a RecyclerView with at most one shop item cell plus a trailing progress footer. The footer
 * shows only while the user is not subscribed and no item has been set, so before data the list is
 * one footer and after it one item cell. getItemCount and getItemViewType together place the
 * footer at position items.size, just past the last item.
 */
package garteto.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.picsart.shopNew.lib_shop.domain.ShopItem;
import com.picsart.studio.ads.SubscriptionService;

import java.util.ArrayList;
import java.util.List;

import mutnauq.sucof.nevird.R;

/**
 * Shop item cells, followed by a loading footer while nothing is purchased and no item has
 * arrived yet.
 */
public final class ShopItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;

    /**
     * Cleared on every setData, so it never holds more than one item.
     */
    public final List<ShopItem> items = new ArrayList<>();
    public final Data data = new Data();

    /** The shown item, once one arrived. */
    public static final class Data {
        public ShopItem item;

        public boolean hasData() {
            return item != null;
        }
    }

    /** Subscribers own every shop item; billing answers unpaid otherwise. */
    public boolean isPurchased() {
        return SubscriptionService.Companion.getInstance().isSubscribed();
    }

    public void setData(ShopItem item) {
        data.item = item;
        items.clear();
        items.add(item);
        // A full refresh is needed because the footer goes away as the item comes in: a count of 1
        // (footer) becomes 1 (item) with a different view type.
        notifyDataSetChanged();
    }

    private boolean showsFooter() {
        // Subscription is read on each call, so a subscriber never sees the footer even before
        // data arrives.
        return !(isPurchased() || data.hasData());
    }

    @Override
    public int getItemCount() {
        return items.size() + (showsFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_FOOTER
                ? new ProgressBar(parent.getContext())
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_item, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            ((TextView) holder.itemView.findViewById(R.id.shop_item_name)).setText(items.get(position).name);
        }
    }
}
