/*
 * Tests the list adapters: a diffing load-more adapter that binds items, reports views to a
 * tracker and asks for more near the end, a delegate adapter that routes items by prefix, a
 * tracking list adapter, a grid adapter's badge payload and a tab pager adapter. The tracker,
 * holder, adapter and delegate classes here all append to one shared log, so each assertion checks
 * both which callbacks ran and in what order. list attaches an adapter to a RecyclerView with a
 * linear layout manager, so submitting items binds real holders.
 */
package garteto.lists;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.*;
import com.picsart.image.ImageItem;
import com.picsart.studio.apiv3.model.card.ChallengeCard;
import com.picsart.viewtracker.ViewTrackerWrapper;
import java.util.*;
import garteto.adapter.*;
import garteto.challenge2.ChallengeGridAdapter;
import garteto.delegates.AdapterDelegate;
import garteto.diff.DiffCallback;
import garteto.holders.*;
import garteto.tabs.TabFragmentAdapter;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
    final Context context = RuntimeEnvironment.getApplication();
    final List<String> log = new ArrayList<>();

    /**
     * Records every tracker call in the log. addViewForAnalytics logs the item and its position
     * run together, as in view a0.
     */
    final ViewTrackerWrapper<String> tracker = new ViewTrackerWrapper<String>() {
        public void removeTrackingMec() { log.add("remove"); }
        public void startTracking(boolean reset) { log.add("start " + reset); }
        public void setScrollingDown(boolean down) { log.add("down " + down); }
        public void addViewForAnalytics(View view, String item, int position) { log.add("view " + item + position); }
    };

    class Holder extends BaseViewHolder<String> {
        Holder() { super(new View(context)); }
        public void bind(String item) { log.add("bind " + item); }
        public void bindWithPayloads(String item, List<?> payloads) { log.add("payload " + item); }
    }

    class Adapter extends LoadMoreBaseAdapter<String, Holder> {
        /**
         * The load-more callback logs more and returns Unit.INSTANCE, since it is a Kotlin
         * function type.
         */
        Adapter(ViewTrackerWrapper<String> tracker) { super(() -> { log.add("more"); return Unit.INSTANCE; }, new DiffCallback<>(), tracker); }
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) { return new Holder(); }
    }

    class Delegate extends AdapterDelegate<String> {
        final String prefix;
        Delegate(String prefix) { this.prefix = prefix; }
        /**
         * The first matching delegate in array order wins. The empty prefix matches everything,
         * yet x1 and x2 still reach the x delegate because it comes first.
         */
        public boolean isForViewType(String item, int position) { return item.startsWith(prefix); }
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) { log.add("create" + prefix); return new Holder(); }
        public void onBindViewHolder(String item, int position, RecyclerView.ViewHolder holder, List<?> payloads) { log.add(prefix + " bind " + item + payloads); }
        public void onViewRecycled(RecyclerView.ViewHolder holder) { log.add("recycled" + prefix); }
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) { log.add("attached" + prefix); }
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) { log.add("detached" + prefix); }
    }

    RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        return rv;
    }


    @Test
    public void diffAdapterBindsTracksAndAsksForMore() {
        Adapter adapter = new Adapter(tracker);
        RecyclerView rv = list(adapter);
        adapter.submitItems(Arrays.asList("a", "b"), null);
        // Submitting first removes the old tracking. Each bind then sets the scroll direction
        // (false at position 0, true at 1) and registers the view. More is requested after the
        // last bind, and tracking restarts with a reset.
        assertEquals(Arrays.asList("remove", "bind a", "down false", "view a0", "bind b", "down true", "view b1", "more", "start true"), log);
        log.clear();
        // A bind with a non-empty payload list goes only to bindWithPayloads, with no tracker
        // calls and no load-more request.
        adapter.onBindViewHolder((Holder) rv.findViewHolderForAdapterPosition(1), 1, new ArrayList<>(List.of("p")));
        assertEquals(List.of("payload b"), log);
    }

    @Test
    public void loadMoreFiresFourFromTheEndAndNeverWhenEmpty() {
        // No tracker is passed here; only the bind and load-more order is checked.
        Adapter adapter = new Adapter(null);
        list(adapter);
        adapter.submitItems(List.of("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"), null);
        // With ten items, more is requested right after binding position 6, four before the end,
        // and only once.
        assertEquals("bind 6", log.get(log.indexOf("more") - 1));
        assertEquals(1, Collections.frequency(log, "more"));
        log.clear();
        // An empty list binds nothing, so no request is made.
        adapter.submitItems(List.of(), null);
        assertFalse(log.contains("more"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void delegatesOwnTheirItemsAndPayloadBindsNeverLoadMore() {
        TrackingLoadMoreAdapter<String> adapter = new TrackingLoadMoreAdapter<>(new AdapterDelegate[]{new Delegate("x"), new Delegate("")},
                () -> { log.add("more"); return Unit.INSTANCE; }, new DiffCallback<>(), null);
        list(adapter);
        adapter.submitItems(List.of("x1", "y1", "x2"), null);
        // Each holder is created, bound and then attached. Payloads arrive as the list shown after
        // the item, empty on a first bind, and more is logged between the last bind and its
        // attach.
        assertEquals(Arrays.asList("createx", "x bind x1[]", "attachedx", "create", " bind y1[]", "attached",
                "createx", "x bind x2[]", "more", "attachedx"), log);
        log.clear();
        // The payload p rebinds x2 as [p] without asking for more. Submitting only x1 then
        // detaches and recycles the holders for x2 and y1.
        adapter.notifyItemChanged(2, "p");
        adapter.submitItems(List.of("x1"), null);
        assertEquals(Arrays.asList("x bind x2[p]", "detachedx", "recycledx", "detached", "recycled"), log);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void trackingListAdapterReportsBoundViewsToItsTracker() {
        TrackingListAdapter<String> adapter = new TrackingListAdapter<>(new AdapterDelegate[]{new Delegate("")}, new DiffCallback<>(), tracker);
        list(adapter);
        adapter.submitList(List.of("a", "b"));
        // containsAll ignores order and other entries, so only the tracker calls made while
        // binding are checked.
        assertTrue(log.containsAll(List.of("view a0", "down true", "view b1")));
    }

    /**
     * A badge holder that is also Recyclable, so the grid adapter's onViewRecycled can call
     * recycle on it.
     */
    class Card extends BadgeHolder implements Recyclable {
        Card() { super(new FrameLayout(context), new View(context)); }
        public void bind(ChallengeCard card, int position, boolean selection) { log.add("bind"); }
        public void recycle() { log.add("recycle"); }
    }

    @Test
    public void gridBadgeFollowsTheImage() {
        ChallengeGridAdapter grid = new ChallengeGridAdapter() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return new Card(); }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { ((Card) holder).bind(items.get(position), position, false); }
        };
        ImageItem badged = new ImageItem(1, "u", null);
        badged.setBadge(true);
        grid.items.addAll(List.of(new ChallengeCard(badged), new ChallengeCard(new ImageItem(2, "u", null))));
        Card shown = new Card();
        Card hidden = new Card();
        // The update.badge payload touches only the badge. A badged image shows it with an
        // animation, and an unbadged one hides it as GONE with no animation.
        grid.onBindViewHolder(shown, 0, List.of("update.badge"));
        grid.onBindViewHolder(hidden, 1, List.of("update.badge"));
        assertTrue(shown.badgeView.getVisibility() == View.VISIBLE && shown.badgeView.getAnimation() != null);
        assertTrue(hidden.badgeView.getVisibility() == View.GONE && hidden.badgeView.getAnimation() == null);
        grid.onViewRecycled(shown);
        // The payload binds above never reached bind, so the recycle call is the only log entry.
        assertEquals(List.of("recycle"), log);
    }

    @Test
    public void tabPagesAreItsFragments() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        TabFragmentAdapter tabs = new TabFragmentAdapter(activity.getSupportFragmentManager());
        Fragment second = new Fragment();
        // The pager serves its fragments list directly, so the count and items follow whatever is
        // added to it.
        tabs.getFragments().addAll(List.of(new Fragment(), second));
        assertEquals(2, tabs.getCount());
        assertSame(second, tabs.getItem(1));
    }
}
