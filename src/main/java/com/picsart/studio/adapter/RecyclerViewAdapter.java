/*
 * Keeps the rows in one list that setItems and clear refill in place, each followed by a full
 * refresh. The two listener fields are public and stay null until they are set.
 */
package com.picsart.studio.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.picsart.studio.model.ItemControl;

import java.util.ArrayList;
import java.util.List;

import garteto.loadmore.LoadMoreListener;

/**
 * List adapter over items that reports taps on its rows' parts, and the end of the list to
 * loadMoreListener.
 */
public abstract class RecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final List<T> items = new ArrayList<>();
    public OnItemClickListener itemClickListener;
    public LoadMoreListener loadMoreListener;

    public interface OnItemClickListener {
        /** data carries the tapped view where the control needs it (the button of FOLLOW). */
        void onItemClick(int position, ItemControl control, Object... data);
    }

    public void setItems(List<T> newItems) {
        // newItems is copied into the same final list, so the caller can change its own list
        // afterwards without changing the rows.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
