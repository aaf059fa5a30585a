/*
 * Builds a full-screen list with a centered progress bar and a centered empty view layered over
 * it, both hidden at first, and lets each subclass react to connectivity through
 * onNetworkStateChanged. Connectivity is checked directly once the view exists, with onCreate
 * true. After that, a receiver registered in onViewCreated and unregistered in onDestroyView
 * reports changes, so register and unregister pair once per view. Loading state is split: the
 * loading flag, the visible progress bar and the error and failure handlers each change only their
 * own part.
 */
package com.picsart.studio.picsart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.picsart.logger.PALog;
import com.picsart.studio.adapter.RecyclerViewAdapter;

import garteto.connectivity.NetworkUtils;
import garteto.profile.RecyclerMeasures;

/**
 * A paged list screen: a list, a loading view and an empty view. It reports the network state
 * once its view exists and on every connectivity change (onNetworkStateChanged).
 */
public abstract class PagingFragment extends Fragment {
    public RecyclerView recyclerView;
    public View loadingView;
    public View emptyView;
    public RecyclerViewAdapter pagingAdapter;
    public RecyclerMeasures recyclerMeasures;
    public boolean refreshEnabled = true;
    public boolean loading;
    private BroadcastReceiver connectivityReceiver;

    public abstract void onNetworkStateChanged(boolean hasInternet, boolean hasData, boolean onCreate);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        FrameLayout root = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new View(context);
        loadingView = new ProgressBar(context);
        for (View view : new View[]{emptyView, loadingView}) {
            view.setVisibility(View.GONE);
            root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // Reapplies measures handed in before the view existed, since setRecyclerMeasures pads the
        // list only once recyclerView is set.
        setRecyclerMeasures(recyclerMeasures);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Registering for this sticky action delivers the last broadcast at once; skipping
                // it keeps the direct check below as the only first report, the one flagged
                // onCreate true.
                if (!isInitialStickyBroadcast()) {
                    boolean connected = NetworkUtils.isNetworkAvailable(context);
                    // Both flags get the same availability value, here and in the first report.
                    onNetworkStateChanged(connected, connected, false);
                }
            }
        };
        requireContext().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        boolean connected = NetworkUtils.isNetworkAvailable(requireContext());
        onNetworkStateChanged(connected, connected, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requireContext().unregisterReceiver(connectivityReceiver);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void startLoading() {
        // Needs onCreateView to have run first, since loadingView is null before it; this does not
        // set the loading flag.
        loadingView.setVisibility(View.VISIBLE);
    }

    public void onLoadError(int errorCode) {
        setLoading(false);
    }

    public void onFailure(Exception exception) {
        PALog.e("paging", "load failed", exception);
        loadingView.setVisibility(View.GONE);
    }

    public void setRecyclerMeasures(RecyclerMeasures measures) {
        recyclerMeasures = measures;
        if (recyclerView != null && measures != null) {
            // Spacing pads left and right, bottomPadding pads the bottom, and the top stays 0;
            // with clipToPadding off, items scroll through the padding instead of being cut at it.
            recyclerView.setPadding(measures.spacing, 0, measures.spacing, measures.bottomPadding);
            recyclerView.setClipToPadding(false);
        }
    }
}
