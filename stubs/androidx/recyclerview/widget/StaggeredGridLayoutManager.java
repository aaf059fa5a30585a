// Stand-in for androidx.recyclerview.widget StaggeredGridLayoutManager: spanCount columns (or rows),
// each item goes to the one that ends first.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int spanCount;
    private final int orientation;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = spanCount;
        // An orientation other than HORIZONTAL or VERTICAL is kept here, unlike AndroidX, which
        // throws.
        this.orientation = orientation;
    }

    public int getSpanCount() {
        return spanCount;
    }

    @Override
    int orientation() {
        return orientation;
    }

    @Override
    int spans() {
        return spanCount;
    }

    @Override
    boolean staggered() {
        return true;
    }
}
