// Stand-in for androidx.constraintlayout.widget ConstraintSet. With the stand-in ConstraintLayout only
// one rule is kept: a 0-size (match constraints) view tied to both parent edges of an axis fills the
// parent on that axis.
package androidx.constraintlayout.widget;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public class ConstraintSet {
    public static final int PARENT_ID = 0;
    public static final int LEFT = 1, RIGHT = 2, TOP = 3, BOTTOM = 4, START = 6, END = 7;

    /** Per view id: bit per side tied to the parent. */
    private final SparseIntArray parentSides = new SparseIntArray();

    /** The stand-in keeps nothing else of the layout. */
    public void clone(ConstraintLayout layout) {
        parentSides.clear();
    }

    public void connect(int startId, int startSide, int endId, int endSide) {
        // Ties to any view other than the parent are dropped here, while the real ConstraintSet
        // records every connection.
        if (endId == PARENT_ID) {
            parentSides.put(startId, parentSides.get(startId) | (1 << startSide));
        }
    }

    public void applyTo(ConstraintLayout layout) {
        for (int i = 0; i < parentSides.size(); i++) {
            View view = layout.findViewById(parentSides.keyAt(i));
            if (view == null || view.getParent() != layout) {
                continue;
            }
            int sides = parentSides.valueAt(i);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp.width == 0 && (both(sides, START, END) || both(sides, LEFT, RIGHT))) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (lp.height == 0 && both(sides, TOP, BOTTOM)) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            view.setLayoutParams(lp);
        }
    }

    private static boolean both(int sides, int one, int other) {
        return (sides & (1 << one)) != 0 && (sides & (1 << other)) != 0;
    }
}
