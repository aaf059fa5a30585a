// Stand-in for androidx.recyclerview.widget RecyclerView: a ViewGroup that makes and binds one view
// holder per adapter item (no recycling by visibility), lays them out in the rows, grid or columns
// of its LayoutManager, scrolls them by touch or scrollBy, follows the adapter's notify calls and
// tells scroll listeners and item decorations.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private Adapter adapter;
    private LayoutManager layout;
    /** Bound holders; the index is the adapter position. */
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final AdapterDataObserver observer = new DataObserver();
    private final State state = new State();
    private final int touchSlop;
    private int scrollOffset;
    private int contentLength;
    private int crossExtent;
    private int scrollState = SCROLL_STATE_IDLE;
    private float lastTouch;
    private boolean updating;
    private boolean dirty;
    private boolean itemsChanged;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        state.owner = this;
    }

    public void setAdapter(Adapter next) {
        if (adapter != null) {
            adapter.observers.remove(observer);
        }
        recycleAll();
        adapter = next;
        scrollOffset = 0;
        if (next != null) {
            next.observers.add(observer);
        }
        update(this::rebuild);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager next) {
        recycleAll();
        if (layout != null) {
            layout.recyclerView = null;
        }
        layout = next;
        scrollOffset = 0;
        if (next != null) {
            next.recyclerView = this;
        }
        update(this::rebuild);
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        setWillNotDraw(false);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public int getChildAdapterPosition(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return child.getParent() == this && lp instanceof LayoutParams ? ((LayoutParams) lp).holder.position : NO_POSITION;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every item has a bound holder here, so any position in range gives one; the real view
        // returns null for items that are not laid out as children, such as ones far off screen.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    // ---- scrolling ----

    private boolean vertical() {
        return layout == null || layout.orientation() == VERTICAL;
    }

    private int viewport() {
        return vertical() ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return vertical() && canScroll(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return !vertical() && canScroll(direction);
    }

    private boolean canScroll(int direction) {
        return layout != null && (direction < 0 ? scrollOffset > 0 : scrollOffset < contentLength - viewport());
    }

    /** Moves the items by up to the given distance along the layout's axis and tells the listeners. */
    @Override
    public void scrollBy(int x, int y) {
        int max = Math.max(0, contentLength - viewport());
        int consumed = Math.max(0, Math.min(max, scrollOffset + (vertical() ? y : x))) - scrollOffset;
        // Returns silently with no layout manager; the real view logs an error first.
        if (layout == null || consumed == 0) {
            return;
        }
        scrollOffset += consumed;
        for (ViewHolder holder : holders) {
            if (vertical()) {
                holder.itemView.offsetTopAndBottom(-consumed);
            } else {
                holder.itemView.offsetLeftAndRight(-consumed);
            }
        }
        invalidate();
        dispatchOnScrolled(vertical() ? 0 : consumed, vertical() ? consumed : 0);
    }

    private void dispatchOnScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    private void setScrollState(int next) {
        if (next != scrollState) {
            scrollState = next;
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrollStateChanged(this, next);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float coord = vertical() ? event.getY() : event.getX();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouch = coord;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && layout != null && Math.abs(coord - lastTouch) > touchSlop;
    }

    /** A drag scrolls (state DRAGGING); lifting the finger brings the state back to IDLE. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float coord = vertical() ? event.getY() : event.getX();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastTouch = coord;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(coord - lastTouch) > touchSlop) {
                setScrollState(SCROLL_STATE_DRAGGING);
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (scrollState == SCROLL_STATE_DRAGGING) {
                scrollBy((int) (lastTouch - coord), (int) (lastTouch - coord));
                lastTouch = coord;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // No fling follows: the state goes straight back to IDLE, while the real view may
            // fling and pass through SCROLL_STATE_SETTLING first.
            setScrollState(SCROLL_STATE_IDLE);
        }
        return layout != null;
    }

    // ---- measuring and layout ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layout == null) {
            setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
            return;
        }
        if (adapter != null && holders.size() != adapter.getItemCount()) {
            update(this::rebuild);
        }
        boolean vertical = vertical();
        int padMain = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int padCross = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossSize = MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(crossSpec) - padCross;
        int mainLimit = MeasureSpec.getMode(mainSpec) == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(mainSpec) - padMain;
        contentLength = fill(vertical, Math.max(0, crossSize), mainLimit);
        int main = resolveSize(contentLength + padMain, mainSpec);
        int cross = resolveSize(crossExtent + padCross, crossSpec);
        setMeasuredDimension(vertical ? cross : main, vertical ? main : cross);
    }

    private static int childSpec(int lpSize, int available, boolean bounded) {
        if (lpSize >= 0) {
            return MeasureSpec.makeMeasureSpec(lpSize, MeasureSpec.EXACTLY);
        }
        if (!bounded || available <= 0) {
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        return MeasureSpec.makeMeasureSpec(available, lpSize == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    /**
     * Measures every item and keeps its unscrolled place. The cross axis is cut into the layout's
     * spans: grid rows take items until their spans run out; staggered items go to the lane that
     * ends first. Returns the content length along the main axis.
     */
    private int fill(boolean vertical, int crossSize, int mainLimit) {
        int spans = Math.max(1, layout.spans());
        int cell = crossSize / spans;
        int[] lanes = new int[spans];
        int column = 0;
        int rowStart = 0;
        int rowEnd = 0;
        crossExtent = 0;
        for (int i = 0; i < holders.size(); i++) {
            View child = holders.get(i).itemView;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect in = new Rect();
            for (ItemDecoration decoration : decorations) {
                Rect one = new Rect();
                decoration.getItemOffsets(one, child, this, state);
                in.set(in.left + one.left, in.top + one.top, in.right + one.right, in.bottom + one.bottom);
            }
            in.set(in.left + lp.leftMargin, in.top + lp.topMargin, in.right + lp.rightMargin, in.bottom + lp.bottomMargin);
            int span = layout.staggered() ? 1 : Math.max(1, Math.min(spans, layout.spanSize(i)));
            int lane = 0;
            if (layout.staggered()) {
                for (int s = 1; s < spans; s++) {
                    lane = lanes[s] < lanes[lane] ? s : lane;
                }
            } else {
                if (column + span > spans) {
                    column = 0;
                    rowStart = rowEnd;
                }
                lane = column;
                column += span;
                lanes[lane] = rowStart;
            }
            int mainStart = lanes[lane];
            int mainIn = vertical ? in.top + in.bottom : in.left + in.right;
            int crossIn = vertical ? in.left + in.right : in.top + in.bottom;
            int mainSize = vertical ? lp.height : lp.width;
            int crossChild = childSpec(vertical ? lp.width : lp.height, cell * span - crossIn, crossSize > 0);
            int mainChild = childSpec(mainSize, mainLimit - mainIn, mainSize == LayoutParams.MATCH_PARENT && mainLimit > 0);
            child.measure(vertical ? crossChild : mainChild, vertical ? mainChild : crossChild);
            lp.mainOffset = mainStart + (vertical ? in.top : in.left);
            lp.crossOffset = lane * cell + (vertical ? in.left : in.top);
            int end = mainStart + mainIn + (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth());
            lanes[lane] = end;
            rowEnd = Math.max(rowEnd, end);
            crossExtent = Math.max(crossExtent, lane * cell + crossIn + (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()));
        }
        return rowEnd;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentLength - viewport()));
        for (ViewHolder holder : holders) {
            View child = holder.itemView;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + (vertical ? lp.crossOffset : lp.mainOffset - scrollOffset);
            int top = getPaddingTop() + (vertical ? lp.mainOffset - scrollOffset : lp.crossOffset);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (itemsChanged) {
            // As the real one does after a layout that changed the items.
            itemsChanged = false;
            dispatchOnScrolled(0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this, state);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(new MarginLayoutParams(getContext(), attrs));
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p instanceof MarginLayoutParams ? (MarginLayoutParams) p : new MarginLayoutParams(p));
    }

    // ---- holders ----

    /** Runs a change of the holders; a change asked for meanwhile becomes a full rebuild after it. */
    private void update(Runnable change) {
        // A notify that arrives during a change becomes a full rebuild afterwards; the real view
        // throws IllegalStateException for adapter notifications made while it computes a layout
        // or scrolls.
        if (updating) {
            dirty = true;
            return;
        }
        updating = true;
        try {
            change.run();
            while (dirty) {
                dirty = false;
                rebuild();
            }
        } finally {
            updating = false;
        }
        itemsChanged = true;
        requestLayout();
        invalidate();
    }

    private boolean active() {
        if (adapter != null && layout == null) {
            Log.e("RecyclerView", "No layout manager attached; skipping layout");
        }
        return adapter != null && layout != null;
    }

    /** notifyDataSetChanged: holders of the same view type are bound again, the others replaced. */
    private void rebuild() {
        int count = active() ? adapter.getItemCount() : 0;
        while (holders.size() > count) {
            recycle(holders.size() - 1);
        }
        for (int i = 0; i < count; i++) {
            if (i < holders.size() && holders.get(i).viewType == adapter.getItemViewType(i)) {
                bind(holders.get(i), i, null);
            } else {
                if (i < holders.size()) {
                    recycle(i);
                }
                insert(i);
            }
        }
    }

    private void recycleAll() {
        while (!holders.isEmpty()) {
            recycle(holders.size() - 1);
        }
    }

    private void insert(int position) {
        int type = adapter.getItemViewType(position);
        ViewHolder holder = adapter.onCreateViewHolder(this, type);
        holder.viewType = type;
        holder.owner = this;
        holders.add(position, holder);
        bind(holder, position, null);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        LayoutParams params = (LayoutParams) (lp == null ? generateDefaultLayoutParams() : checkLayoutParams(lp) ? lp : generateLayoutParams(lp));
        params.holder = holder;
        addView(holder.itemView, position, params);
        adapter.onViewAttachedToWindow(holder);
    }

    private void recycle(int position) {
        ViewHolder holder = holders.remove(position);
        adapter.onViewDetachedFromWindow(holder);
        removeView(holder.itemView);
        adapter.onViewRecycled(holder);
        holder.position = NO_POSITION;
        holder.owner = null;
    }

    private void bind(ViewHolder holder, int position, Object payload) {
        holder.position = position;
        adapter.onBindViewHolder(holder, position, payload == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(payload)));
    }

    private void renumber() {
        for (int i = 0; i < holders.size(); i++) {
            holders.get(i).position = i;
        }
    }

    private final class DataObserver extends AdapterDataObserver {
        @Override
        void onChanged() {
            update(RecyclerView.this::rebuild);
        }

        @Override
        void onItemRangeChanged(int start, int count, Object payload) {
            // Holders are bound at once inside the notify call, one payload per call; the real
            // view marks the items and binds them in its next layout pass with all payloads
            // gathered since.
            update(() -> {
                for (int i = start; i < start + count && i < holders.size(); i++) {
                    if (holders.get(i).viewType != adapter.getItemViewType(i)) {
                        recycle(i);
                        insert(i);
                    } else {
                        bind(holders.get(i), i, payload);
                    }
                }
            });
        }

        @Override
        void onItemRangeInserted(int start, int count) {
            update(() -> {
                if (start > holders.size()) {
                    rebuild();
                    return;
                }
                for (int i = start; active() && i < start + count; i++) {
                    insert(i);
                }
                renumber();
            });
        }

        @Override
        void onItemRangeRemoved(int start, int count) {
            update(() -> {
                for (int i = Math.min(start + count, holders.size()) - 1; i >= start; i--) {
                    recycle(i);
                }
                renumber();
            });
        }
    }

    // ---- nested types ----

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder holder;
        int mainOffset;
        int crossOffset;

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }

    public static class State {
        RecyclerView owner;

        public int getItemCount() {
            return owner.holders.size();
        }
    }

    /** Arranges the items; the subclasses say how (one line, grid rows, staggered lanes). */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        int orientation() {
            return VERTICAL;
        }

        int spans() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }

        boolean staggered() {
            return false;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int viewType;
        RecyclerView owner;

        public ViewHolder(View itemView) {
            // A null itemView is kept; the real constructor throws IllegalArgumentException.
            this.itemView = itemView;
        }

        /** Same as getBindingAdapterPosition. */
        public final int getAdapterPosition() {
            return getBindingAdapterPosition();
        }

        public final int getBindingAdapterPosition() {
            return owner == null ? NO_POSITION : position;
        }

        /** With no nested adapters, the same as getBindingAdapterPosition. */
        public final int getAbsoluteAdapterPosition() {
            return getBindingAdapterPosition();
        }

        public final int getItemViewType() {
            return viewType;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onViewRecycled(VH holder) {
        }

        public boolean onFailedToRecycleView(VH holder) {
            return false;
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemChanged(position, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeChanged(position, 1, payload);
            }
        }

        public final void notifyItemRangeInserted(int start, int count) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeInserted(start, count);
            }
        }

        public final void notifyItemRangeRemoved(int start, int count) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeRemoved(start, count);
            }
        }
    }

    abstract static class AdapterDataObserver {
        abstract void onChanged();

        abstract void onItemRangeChanged(int start, int count, Object payload);

        abstract void onItemRangeInserted(int start, int count);

        abstract void onItemRangeRemoved(int start, int count);
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }
}
