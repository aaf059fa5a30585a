package garteto.lists;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.picsart.image.ImageItem;
import com.picsart.studio.apiv3.model.card.ChallengeCard;
import com.picsart.viewtracker.ViewTrackerWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import garteto.adapter.BaseViewHolder;
import garteto.adapter.LoadMoreBaseAdapter;
import garteto.adapter.TrackingLoadMoreAdapter;
import garteto.challenge2.ChallengeGridAdapter;
import garteto.delegates.AdapterDelegate;
import garteto.diff.DiffCallback;
import garteto.holders.BadgeHolder;
import garteto.holders.Recyclable;
import garteto.tabs.TabFragmentAdapter;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
    final Context context = RuntimeEnvironment.getApplication();
    final List<String> log = new ArrayList<>();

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
        Adapter(ViewTrackerWrapper<String> tracker) { super(() -> { log.add("more"); return Unit.INSTANCE; }, new DiffCallback<>(), tracker); }
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) { return new Holder(); }
    }

    class Delegate extends AdapterDelegate<String> {
        final String prefix;
        Delegate(String prefix) { this.prefix = prefix; }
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

    static List<String> items(int n) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < n; i++) items.add("i" + i);
        return items;
    }

    @Test
    public void diffAdapterBindsTracksAndAsksForMore() {
        Adapter adapter = new Adapter(tracker);
        RecyclerView rv = list(adapter);
        adapter.submitItems(Arrays.asList("a", "b"), null);
        assertEquals(Arrays.asList("remove", "bind a", "down false", "view a0", "bind b", "down true", "view b1", "more", "start true"), log);
        log.clear();
        adapter.onBindViewHolder((Holder) rv.findViewHolderForAdapterPosition(1), 1, new ArrayList<>(Collections.singletonList("p")));
        assertEquals(Collections.singletonList("payload b"), log);
    }

    @Test
    public void loadMoreFiresFourFromTheEndAndNeverWhenEmpty() {
        Adapter adapter = new Adapter(null);
        list(adapter);
        adapter.submitItems(items(10), null);
        assertEquals("bind i6", log.get(log.indexOf("more") - 1));
        assertEquals(1, Collections.frequency(log, "more"));
        log.clear();
        adapter.submitItems(items(3), null);
        adapter.submitItems(Collections.emptyList(), null);
        assertFalse(log.contains("more"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void delegatesOwnTheirItemsAndPayloadBindsNeverLoadMore() {
        TrackingLoadMoreAdapter<String> adapter = new TrackingLoadMoreAdapter<>(new AdapterDelegate[]{new Delegate("x"), new Delegate("")},
                () -> { log.add("more"); return Unit.INSTANCE; }, new DiffCallback<>(), null);
        list(adapter);
        adapter.submitItems(Arrays.asList("x1", "y1", "x2"), null);
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(Arrays.asList("createx", "x bind x1[]", "attachedx", "create", " bind y1[]", "attached",
                "createx", "x bind x2[]", "more", "attachedx"), log);
        log.clear();
        adapter.notifyItemChanged(2, "p");
        adapter.submitItems(Collections.singletonList("x1"), null);
        assertEquals(Arrays.asList("x bind x2[p]", "detachedx", "recycledx", "detached", "recycled"), log);
    }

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
        grid.items.add(new ChallengeCard(badged));
        grid.items.add(new ChallengeCard(new ImageItem(2, "u", null)));
        Card shown = new Card();
        Card hidden = new Card();
        grid.onBindViewHolder(shown, 0, Collections.singletonList("update.badge"));
        grid.onBindViewHolder(hidden, 1, Collections.singletonList("update.badge"));
        assertEquals(View.VISIBLE, shown.badgeView.getVisibility());
        assertNotNull(shown.badgeView.getAnimation());
        assertEquals(View.GONE, hidden.badgeView.getVisibility());
        assertNull(hidden.badgeView.getAnimation());
        grid.onViewRecycled(shown);
        assertEquals(Collections.singletonList("recycle"), log);
    }

    @Test
    public void tabPagesAreItsFragments() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        TabFragmentAdapter tabs = new TabFragmentAdapter(activity.getSupportFragmentManager());
        Fragment second = new Fragment();
        tabs.getFragments().addAll(Arrays.asList(new Fragment(), second));
        assertEquals(2, tabs.getCount());
        assertSame(second, tabs.getItem(1));
    }
}
