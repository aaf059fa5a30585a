// Stand-in for the merged lambda class com.appsflyer.internal.b: a refresh listener that switches on its int id and calls back into app code.
package com.appsflyer.internal;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class b implements SwipeRefreshLayout.OnRefreshListener {
    private final Object target;
    private final int id;

    public b(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onRefresh() {
        switch (id) {
            case 16: {
                // The challenge list's pull-to-refresh.
                garteto.challenge3.ChallengeListFragment list = (garteto.challenge3.ChallengeListFragment) target;
                if (list.presenter != null) {
                    list.presenter.reload();
                }
                break;
            }
            default:
                throw new IllegalStateException("unknown refresh action " + id);
        }
    }
}
