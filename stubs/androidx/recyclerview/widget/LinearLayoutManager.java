// Stand-in for androidx.recyclerview.widget LinearLayoutManager: items in one vertical or horizontal
// line (reverse layout is not drawn).
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;

    public LinearLayoutManager(Context context) {
        this(VERTICAL, false);
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        // reverseLayout is ignored and any orientation int is kept; the real one lays out reversed
        // and throws IllegalArgumentException for other orientations.
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    int orientation() {
        return orientation;
    }

    /** Position of the first item at least partly inside the padded bounds, or -1. */
    public int findFirstVisibleItemPosition() {
        RecyclerView rv = recyclerView;
        for (int i = 0; rv != null && i < rv.holders.size(); i++) {
            if (visible(rv, rv.holders.get(i).itemView)) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /** Position of the last item at least partly inside the padded bounds, or -1. */
    public int findLastVisibleItemPosition() {
        RecyclerView rv = recyclerView;
        for (int i = rv == null ? -1 : rv.holders.size() - 1; i >= 0; i--) {
            if (visible(rv, rv.holders.get(i).itemView)) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private boolean visible(RecyclerView rv, View child) {
        if (orientation == VERTICAL) {
            return child.getBottom() > rv.getPaddingTop() && child.getTop() < rv.getHeight() - rv.getPaddingBottom();
        }
        return child.getRight() > rv.getPaddingLeft() && child.getLeft() < rv.getWidth() - rv.getPaddingRight();
    }
}
