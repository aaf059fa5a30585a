/*
 * Keeps loaded items in one list that grows page by page, and tells the view only about the
 * inserted range.
 */
package garteto.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter whose items arrive page by page. The adapter's holder type stays
 * RecyclerView.ViewHolder so subclasses can override the payload bind and recycling for any
 * holder; VH names the holders they create.
 */
public abstract class PagedRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<T> items = new ArrayList<>();

    /** Appends one page after the items already shown. */
    public void addPage(List<T> page) {
        int start = items.size();
        items.addAll(page);
        // start is the old size: with 20 items and a page of 10, positions 20 to 29 are announced
        // as inserted.
        notifyItemRangeInserted(start, page.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
