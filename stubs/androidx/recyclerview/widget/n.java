// Stand-in for androidx.recyclerview.widget DividerItemDecoration under its shrunk name `n`:
// draws the drawable `a` after every item (below it, or to its right for HORIZONTAL).
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class n extends RecyclerView.ItemDecoration {
    /** The divider; the theme's listDivider until set. */
    public Drawable a;
    private final int orientation;

    public n(Context context, int orientation) {
        this.orientation = orientation;
        TypedArray attrs = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
        a = attrs.getDrawable(0);
        attrs.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (a == null) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, a.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, a.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (a == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                int top = child.getBottom();
                a.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + a.getIntrinsicHeight());
            } else {
                int left = child.getRight();
                a.setBounds(left, parent.getPaddingTop(), left + a.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            a.draw(c);
        }
    }
}
