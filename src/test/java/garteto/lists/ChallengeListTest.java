package garteto.lists;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.picsart.studio.apiv3.util.AnalyticUtils;
import com.picsart.studio.picsart.profile.view.PicsartSwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import garteto.analytics.AnalyticEvent;
import garteto.app.MainActivity;
import garteto.backendstub.BackendStub;
import garteto.challenge.ChallengeListFragment;
import garteto.compact.CompactChallengeDefaultViewHolder;
import garteto.holder.ChallengeGridViewHolder;
import garteto.holder.ChallengeViewHolder;
import garteto.list.ListPresenter;
import garteto.networkview.NetworkStateView;
import mutnauq.sucof.nevird.R;

@RunWith(RobolectricTestRunner.class)
public class ChallengeListTest {
    final Context context = RuntimeEnvironment.getApplication();
    BackendStub server;

    @Before
    public void start() {
        server = BackendStub.start();
        AnalyticUtils.getInstance(context).clear();
    }

    @After
    public void stop() {
        BackendStub.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    ChallengeListFragment launcher() throws InterruptedException {
        FragmentActivity activity = Robolectric.setupActivity(MainActivity.class);
        ChallengeListFragment f = (ChallengeListFragment) activity.getSupportFragmentManager().findFragmentByTag("challenges");
        await(() -> f.loader.progressView.getVisibility() == View.GONE);
        return f;
    }

    ChallengeListFragment show(String url, int state) throws InterruptedException {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ChallengeListFragment f = new ChallengeListFragment();
        Bundle args = new Bundle();
        args.putString("use_explicit_url", url);
        args.putInt("intent.extra.CHALLENGE_ITEM_STATE", state);
        f.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f, null).commitNow();
        await(() -> f.loader.progressView.getVisibility() == View.GONE);
        return f;
    }

    static ChallengeViewHolder row(ChallengeListFragment f, int position) {
        return (ChallengeViewHolder) f.recyclerView.findViewHolderForAdapterPosition(position);
    }

    List<String> events(String name) {
        List<String> found = new ArrayList<>();
        for (AnalyticEvent e : AnalyticUtils.getInstance(context).getEvents()) {
            if (e.name.equals(name)) found.add(e.params.get("challenge_id") + ":" + e.params.get("source"));
        }
        return found;
    }

    @Test
    public void launcherListsTheActiveChallengesFromTheServer() throws Exception {
        ChallengeListFragment f = launcher();
        assertEquals(2, f.adapter.getItemCount());
        assertEquals("golden_hour", row(f, 0).cells.get(0).name.getText().toString());
        assertEquals("tiny_worlds", row(f, 1).cells.get(0).name.getText().toString());
        assertEquals("anna", row(f, 0).cells.get(0).ownerName.getText().toString());
    }

    @Test
    public void explicitUrlAndStatePickTheRows() throws Exception {
        ChallengeListFragment f = show("challenges?state=voting", 2);
        assertTrue(row(f, 0) instanceof ChallengeGridViewHolder);
        assertEquals("sticker_party", row(f, 0).cells.get(0).name.getText().toString());
    }

    @Test
    @Config(qualifiers = "large")
    public void tabletRowsHoldSeveralChallenges() throws Exception {
        ChallengeListFragment f = show("", 0);
        assertTrue(row(f, 0) instanceof CompactChallengeDefaultViewHolder);
        assertEquals("tiny_worlds", row(f, 0).cells.get(1).name.getText().toString());
    }

    @Test
    public void failureShowsTheEmptyViewOnlineAndTheOfflineViewWithAlertOffline() throws Exception {
        ChallengeListFragment f = show("challenges/unknown", 0);
        assertTrue(f.loader.connectedEmptyView.isAttachedToWindow());
        assertEquals(View.INVISIBLE, f.recyclerView.getVisibility());
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        f.presenter.reload();
        await(() -> f.loader.offlineView != null && f.loader.offlineView.isAttachedToWindow());
        assertTrue(f.loader.alertView.isShowing());
        assertFalse(f.loader.connectedEmptyView.isAttachedToWindow());
    }

    @Test
    public void destroyingTheViewCancelsAnUnsentRequest() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ChallengeListFragment f = new ChallengeListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f, null).commitNow();
        int before = server.server.getRequestCount();
        activity.getSupportFragmentManager().beginTransaction().o(f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(f.presenter.request.isCanceled());
        assertEquals(before, server.server.getRequestCount());
    }

    @Test
    public void clicksOpenTheChallengeOrTheOwnerAndAreTracked() throws Exception {
        ChallengeListFragment f = launcher();
        row(f, 0).cells.get(0).openView.performClick();
        Intent opened = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals("com.picsart.challenge.activity.ChallengesActivity", opened.getComponent().getClassName());
        row(f, 1).cells.get(0).ownerName.performClick();
        assertEquals("ben", shadowOf(f.getActivity()).getNextStartedActivity().getStringExtra("key.username"));
        assertEquals(Arrays.asList("c1:null"), events("challenge_open"));
        assertEquals(1, AnalyticUtils.getInstance(context).getEvents().stream().filter(e -> e.name.equals("profile_open")).count());
    }

    @Test
    public void winnersGalleryOpensTheWinnerAndEndedChallengesTheirOwnScreen() throws Exception {
        ChallengeListFragment f = show("challenges?state=ended", 1);
        row(f, 0).cells.get(0).ownerPhoto.performClick();
        assertEquals("anna", shadowOf(f.getActivity()).getNextStartedActivity().getStringExtra("key.username"));
        row(f, 0).cells.get(0).openView.performClick();
        assertTrue(shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName().endsWith("EndedChallengeActivity"));
    }

    @Test
    public void halfVisibleChallengesAreTrackedWhenScrollingStops() throws Exception {
        ChallengeListFragment f = launcher();
        View second = row(f, 1).itemView;
        second.layout(0, f.recyclerView.getHeight() - 10, second.getWidth(), f.recyclerView.getHeight() + 200);
        f.scrollListener.onScrollStateChanged(f.recyclerView, RecyclerView.SCROLL_STATE_DRAGGING);
        assertTrue(events("challenge_impression").isEmpty());
        f.scrollListener.onScrollStateChanged(f.recyclerView, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(Arrays.asList("c1:see_all_active"), events("challenge_impression"));
    }

    @Test
    public void wrapperAddsRefreshProgressAndStateViewsThatReload() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout root = new FrameLayout(activity);
        LinearLayout column = new LinearLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setId(R.id.parent_list_view);
        column.addView(new View(activity));
        column.addView(list);
        root.addView(column);
        activity.setContentView(root);
        int[] reloads = {0};
        garteto.challenge3.ChallengeListFragment wrapper = new garteto.challenge3.ChallengeListFragment();
        wrapper.presenter = () -> reloads[0]++;
        wrapper.onClick(root);
        PicsartSwipeRefreshLayout refresh = (PicsartSwipeRefreshLayout) column.getChildAt(1);
        assertSame(list, refresh.getChildAt(0));
        assertSame(root, wrapper.progressView.getParent());
        assertEquals(View.GONE, wrapper.bottomProgressView.getVisibility());
        refresh.listener.onRefresh();
        refresh.setRefreshing(true);
        wrapper.setProgressVisible(false);
        assertFalse(refresh.c);
        wrapper.setBottomProgressVisible(false);
        assertFalse(wrapper.scrollListener.enabled);
        wrapper.updateNetworkView();
        ((NetworkStateView) wrapper.connectedEmptyView).actionButton.performClick();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(wrapper.canShowNetworkView());
        wrapper.updateNetworkView();
        wrapper.offlineView.actionButton.performClick();
        wrapper.showNoInternetAlert(activity, 10);
        assertTrue(wrapper.alertView.isShowing());
        assertEquals(3, reloads[0]);
        wrapper.hideNetworkViews();
        assertNull(wrapper.offlineView.getParent());
        assertFalse(wrapper.alertView.isShowing());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
