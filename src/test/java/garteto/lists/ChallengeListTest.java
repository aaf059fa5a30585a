/*
 * Runs the challenge list fragment against a local backend stub. It checks which row holders the
 * fragment picks, how it handles load failures and lost connectivity, what its clicks start, which
 * analytics events it records, and how the list wrapper inserts its refresh, progress and state
 * views. Each test starts a fresh stub, clears the shared analytics event store, and stops the
 * stub afterwards. show hosts a fragment and waits for its first load, await polls by draining the
 * main looper, and cell picks one challenge cell out of a row holder.
 */
package garteto.lists;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.*;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.picsart.studio.apiv3.util.AnalyticUtils;
import com.picsart.studio.picsart.profile.view.PicsartSwipeRefreshLayout;
import java.util.*;
import java.util.function.BooleanSupplier;
import garteto.analytics.AnalyticEvent;
import garteto.app.MainActivity;
import garteto.backendstub.BackendStub;
import garteto.challenge.ChallengeListFragment;
import garteto.compact.CompactChallengeDefaultViewHolder;
import garteto.holder.*;
import mutnauq.sucof.nevird.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ChallengeListTest {
    final Context context = RuntimeEnvironment.getApplication();
    BackendStub server;

    @Before
    public void start() { server = BackendStub.start(); AnalyticUtils.getInstance(context).clear(); }

    @After
    public void stop() { BackendStub.stop(); }

    /**
     * Polls up to 500 times, draining the main looper and sleeping 10 ms each round, so it waits
     * about five seconds at most before the final assertion fails. Replies arriving on other
     * threads get a chance to post their results between rounds.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    ChallengeListFragment show(String url, int state) throws InterruptedException {
        // A null url uses MainActivity and the fragment tagged challenges that it already
        // contains. Any other url, including an empty one, builds a new fragment on a bare
        // FragmentActivity.
        Class<? extends FragmentActivity> type = url == null ? MainActivity.class : FragmentActivity.class;
        FragmentActivity activity = Robolectric.setupActivity(type);
        ChallengeListFragment f = (ChallengeListFragment) activity.getSupportFragmentManager().findFragmentByTag("challenges");
        if (url != null) {
            f = new ChallengeListFragment();
            Bundle args = new Bundle();
            // The explicit url and the item state are set as arguments before the fragment is
            // added, so they are in place when it first loads.
            args.putString("use_explicit_url", url);
            args.putInt("intent.extra.CHALLENGE_ITEM_STATE", state);
            f.setArguments(args);
            // commitNow adds the fragment synchronously, so its view exists before the wait below.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f, null).commitNow();
        }
        ChallengeListFragment shown = f;
        // A hidden progress view marks the end of the first load, whether it succeeded or failed.
        await(() -> shown.loader.progressView.getVisibility() == View.GONE);
        return f;
    }

    static ChallengeViewHolder.Cell cell(ChallengeListFragment f, int position, int index) {
        // position picks the row in the adapter and index picks the cell within that row's holder.
        // The holder is found only while that row is laid out.
        return ((ChallengeViewHolder) f.recyclerView.findViewHolderForAdapterPosition(position)).cells.get(index);
    }

    List<String> events(String name) {
        List<String> found = new ArrayList<>();
        for (AnalyticEvent e : AnalyticUtils.getInstance(context).getEvents()) {
            // Each matching event becomes challenge_id:source; a missing source appears as null,
            // as in c2:null.
            if (e.name.equals(name)) found.add(e.params.get("challenge_id") + ":" + e.params.get("source"));
        }
        return found;
    }

    /**
     * Clearing the active network info makes the app see no connection.
     */
    void offline() { shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null); }

    @Test
    public void stateAndTabletPickTheRows() throws Exception {
        // A voting url with state 2 gives grid rows.
        assertTrue(show("challenges?state=voting", 2).recyclerView.findViewHolderForAdapterPosition(0) instanceof ChallengeGridViewHolder);
        // The large qualifier simulates a tablet, which switches to compact rows holding more than
        // one cell, so cell index 1 exists in the first row.
        RuntimeEnvironment.setQualifiers("large");
        ChallengeListFragment tablet = show("", 0);
        assertTrue(tablet.recyclerView.findViewHolderForAdapterPosition(0) instanceof CompactChallengeDefaultViewHolder);
        assertEquals("tiny_worlds", cell(tablet, 0, 1).name.getText().toString());
    }

    @Test
    public void failureShowsTheEmptyViewOnlineAndTheOfflineViewWithAlertOffline() throws Exception {
        // An unknown path makes the load fail while online. That attaches the connected empty view
        // and hides the list as INVISIBLE rather than GONE.
        ChallengeListFragment f = show("challenges/unknown", 0);
        assertTrue(f.loader.connectedEmptyView.isAttachedToWindow());
        assertEquals(View.INVISIBLE, f.recyclerView.getVisibility());
        offline();
        f.presenter.reload();
        // The offline view may still be null until the reload fails, hence the null check while
        // waiting.
        await(() -> f.loader.offlineView != null && f.loader.offlineView.isAttachedToWindow());
        assertTrue(f.loader.alertView.isShowing());
        // Once the offline view appears, the connected empty view is detached, so the two never
        // show together.
        assertFalse(f.loader.connectedEmptyView.isAttachedToWindow());
    }

    @Test
    public void destroyingTheViewCancelsAnUnsentRequest() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ChallengeListFragment f = new ChallengeListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f, null).commitNow();
        // Removing the fragment right after adding it destroys its view before the request goes
        // out. The stub's request count of zero shows the cancel came first.
        activity.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(f.presenter.request.isCanceled());
        assertEquals(0, server.server.getRequestCount());
    }

    @Test
    public void launcherListsServerChallengesWhoseClicksOpenAndAreTracked() throws Exception {
        // A null url shows MainActivity's own fragment, which uses default rows.
        ChallengeListFragment f = show(null, 0);
        assertTrue(f.recyclerView.findViewHolderForAdapterPosition(0) instanceof ChallengeDefaultViewHolder);
        assertEquals("golden_hour", cell(f, 0, 0).name.getText().toString());
        assertEquals("tiny_worlds", cell(f, 1, 0).name.getText().toString());
        cell(f, 0, 0).openView.performClick();
        // getNextStartedActivity consumes the intent, so each check sees only the activity started
        // by the click just before it.
        assertEquals("com.picsart.challenge.activity.ChallengesActivity", shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName());
        cell(f, 1, 0).ownerName.performClick();
        assertEquals("ben", shadowOf(f.getActivity()).getNextStartedActivity().getStringExtra("key.username"));
        // The open click is tracked as challenge_open, and the owner click gives one profile_open
        // with no source.
        assertEquals(1, events("challenge_open").size());
        assertEquals(List.of("c2:null"), events("profile_open"));
    }

    @Test
    public void winnersGalleryOpensTheWinnerAndEndedChallengesTheirOwnScreen() throws Exception {
        // An ended url with state 1 shows the winners gallery. The owner photo opens the winner's
        // profile, while the open view goes to the ended challenge screen.
        ChallengeListFragment f = show("challenges?state=ended", 1);
        cell(f, 0, 0).ownerPhoto.performClick();
        assertEquals("anna", shadowOf(f.getActivity()).getNextStartedActivity().getStringExtra("key.username"));
        cell(f, 0, 0).openView.performClick();
        assertTrue(shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName().endsWith("EndedChallengeActivity"));
    }

    @Test
    public void halfVisibleChallengesAreTrackedWhenScrollingStops() throws Exception {
        ChallengeListFragment f = show(null, 0);
        View second = cell(f, 1, 0).view;
        // Lays the second cell out so that only its top 10 pixels fall inside the list. No
        // impression is recorded while dragging. Once scrolling stops, only c1 from the first row
        // is recorded, with source see_all_active.
        second.layout(0, f.recyclerView.getHeight() - 10, second.getWidth(), f.recyclerView.getHeight() + 200);
        f.scrollListener.onScrollStateChanged(f.recyclerView, RecyclerView.SCROLL_STATE_DRAGGING);
        assertTrue(events("challenge_impression").isEmpty());
        f.scrollListener.onScrollStateChanged(f.recyclerView, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(List.of("c1:see_all_active"), events("challenge_impression"));
    }

    @Test
    public void wrapperAddsRefreshProgressAndStateViewsThatReload() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // Builds a column whose second child is the list, so the wrapper can find the list by its
        // id and wrap it where it stands.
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
        // The presenter is replaced by a counter so that the reload paths below can be tallied.
        wrapper.presenter = () -> reloads[0]++;
        // onClick with the root inserts the views. Afterwards the swipe refresh layout takes the
        // list's old slot at index 1, and the progress view is attached to the root.
        wrapper.onClick(root);
        PicsartSwipeRefreshLayout refresh = (PicsartSwipeRefreshLayout) column.getChildAt(1);
        assertSame(list, refresh.getChildAt(0));
        assertSame(root, wrapper.progressView.getParent());
        assertEquals(View.GONE, wrapper.bottomProgressView.getVisibility());
        // Pulling to refresh is the first reload.
        refresh.listener.onRefresh();
        refresh.setRefreshing(true);
        // Hiding the progress also stops the refresh spinner.
        wrapper.setProgressVisible(false);
        assertFalse(refresh.isRefreshing());
        wrapper.setBottomProgressVisible(false);
        // Hiding the bottom progress also disables the scroll listener.
        assertFalse(wrapper.scrollListener.enabled);
        wrapper.updateNetworkView();
        // While online, the empty view's action button gives the second reload.
        wrapper.connectedEmptyView.actionButton.performClick();
        offline();
        // After going offline the network view may be shown, and the offline view's button gives
        // the third reload. The alert adds no reload, as the final count of 3 shows.
        assertTrue(wrapper.canShowNetworkView());
        wrapper.updateNetworkView();
        wrapper.offlineView.actionButton.performClick();
        wrapper.showNoInternetAlert(activity, 10);
        assertEquals(3, reloads[0]);
        // hideNetworkViews detaches the offline view, dismisses the alert and makes the list
        // visible again.
        wrapper.hideNetworkViews();
        assertNull(wrapper.offlineView.getParent());
        assertFalse(wrapper.alertView.isShowing());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
