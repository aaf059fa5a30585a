/*
 * A SwipeRefreshLayout with only the two stock constructors and no added behaviour; the
 * attribute-set constructor is the one layout inflation calls.
 */
package com.picsart.studio.picsart.profile.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The app's pull-to-refresh container, inflated from layout. */
public class PicsartSwipeRefreshLayout extends SwipeRefreshLayout {
    public PicsartSwipeRefreshLayout(Context context) {
        super(context);
    }

    public PicsartSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
