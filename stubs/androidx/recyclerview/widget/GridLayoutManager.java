// Stand-in for androidx.recyclerview.widget GridLayoutManager: vertical rows of spanCount cells; an
// item takes as many cells as its SpanSizeLookup says and wraps to the next row when they run out.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;
    private SpanSizeLookup spanSizeLookup = new SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    };

    public GridLayoutManager(int spanCount) {
        super(VERTICAL, false);
        // Values below 1 are kept and laid out as one span; the real one throws
        // IllegalArgumentException.
        this.spanCount = spanCount;
    }

    public GridLayoutManager(android.content.Context context, int spanCount) {
        this(spanCount);
    }

    public int getSpanCount() {
        return spanCount;
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    @Override
    int spans() {
        return spanCount;
    }

    @Override
    int spanSize(int position) {
        return spanSizeLookup.getSpanSize(position);
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
