/*
 * Shows a scrolling list of challenges, opens a challenge or a user profile when a row is tapped,
 * and logs which challenges are seen once scrolling stops. onCreate reads the source URL and item
 * state, then builds a presenter that is linked both ways to a loader component, plus a
 * ChallengeOpener. onViewCreated builds the adapter, attaches the scroll listener and starts
 * loading, so it depends on onCreate having run first. The item state picks both the adapter's
 * layout and the analytics source name. onDestroyView cancels a pending request and detaches the
 * presenter's view.
 */
package garteto.challenge;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.picsart.image.ImageItem;
import com.picsart.studio.apiv3.model.Challenge;
import com.picsart.studio.apiv3.util.AnalyticUtils;
import com.picsart.studio.common.constants.SourceParam;
import com.picsart.user.model.ViewerUser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import mutnauq.sucof.nevird.R;

import garteto.ads.AdSettings;
import garteto.analytics.AnalyticEventConverter;
import garteto.challenge3.BaseListFragment;
import garteto.challenge3.ChallengeAnalyticsEvent;
import garteto.config.ChallengeConfig;
import garteto.di.ServiceLocator;
import garteto.listener.ChallengeItemClickListener;
import garteto.model.ChallengeListItem;
import garteto.presenter.ChallengePresenter;
import garteto.follow.FollowActionHelper;
import garteto.tracking.ChallengeClickTracker;
import garteto.device.DeviceInfo;

import retrofit2.Call;

public class ChallengeListFragment extends BaseListFragment
        implements ChallengeItemClickListener {

    /**
     * Null when the list's layout manager is not a LinearLayoutManager; onDestroyView checks for
     * that before removing it.
     */
    public VisibleItemsScrollListener scrollListener;
    public ChallengeAdapter adapter;
    public garteto.challenge3.ChallengeListFragment loader;
    public ChallengePresenter presenter;
    public boolean isTablet;
    public ChallengeOpener opener;
    /**
     * Item state from the intent extra, 0 when neither arguments nor saved state provide it; 1
     * marks the winners gallery, which changes the profile target and the analytics.
     */
    public int sourceState;
    public AdSettings viewModel;
    
    /**
     * Depending on which view is clicked, opens either the challenge or the profile of its owner
     * (or of the first photo's owner in the winners gallery), and tracks the action.
     */
    @Override
    public final void onChallengeItemClick(View v, int position, int photoIndex) {
        // check for null
        ChallengeListItem item = adapter.items.get(position);
        if (item == null) {
            return;
        }
        
        // On tablets photoIndex picks a challenge within the row and offsets the reported
        // position: item position 4 with photoIndex 2 gives 6.
        int challengePosition = isTablet ? item.position + photoIndex : item.position;
        
        ChallengeOpener opener = this.opener;
        final ChallengeClickTracker tracker = new ChallengeClickTracker(this, challengePosition);
        final String sourceName = SourceParam.CHALLENGES.getName();
        final boolean usePhotoOwner = sourceState == 1;
    
        int id = v.getId();
        Challenge challenge;
        // Reads the opener's copy of the tablet flag, which onViewCreated sets together with the
        // fragment's own.
        if (!opener.isTablet) {
            challenge = item.getChallenge();
        } else {
            challenge = item.getChallengeAt(photoIndex);
        }
        // Clicks on views other than the listed ids do nothing. This first id opens the challenge
        // only when one was found.
        if (id == R.id.avonspdaieum) {
            if (challenge != null) {
                opener.openChallenge(challenge, sourceName, tracker, v);
            }
        } else if (id != R.id.challenge_leaderboard_first_photo && id != R.id.challenge_owner_name) {
            // No null check is needed here, because openChallenge itself returns early on a null
            // challenge.
            if (id == R.id.mychallenge || id == R.id.mychallenge_container) {
                opener.openChallenge(challenge, sourceName, tracker, v);
            }
        } else if (challenge != null) {
            ViewerUser user;
            
            // In the winners gallery (state 1) the profile is the first photo's user. It falls
            // back to the challenge owner when there are no photos or the first is null. In every
            // other state it is the owner.
            if (!usePhotoOwner) {
                user = challenge.getOwner();
            } else if (challenge.getPhotos() != null
                       && !challenge.getPhotos().isEmpty()
                       && challenge.getPhotos().get(0) != null) {
                user = challenge.getPhotos().get(0).getUser();
            } else {
                user = challenge.getOwner();
            }
            
            if (user != null) {
                // The weak activity reference can yield null once the activity is collected, and
                // that value is passed to openProfile as is.
                opener.navigator.openProfile(opener.activity.get(), user.getUsername(), sourceName);
            }
            // Tracked even when no user was found, so profile_open events can outnumber profiles
            // actually opened.
            tracker.track("profile_open", challenge);
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = ServiceLocator.lazyGet(getContext(), AdSettings.class)
                .getValue();
        final String source;
        // Arguments take priority over saved state. With neither, the source is an empty string
        // and sourceState stays 0.
        if (getArguments() != null) {
            source = getArguments().getString("use_explicit_url");
            sourceState = getArguments().getInt("intent.extra.CHALLENGE_ITEM_STATE", 0);
        } else if (savedInstanceState != null) {
            source = savedInstanceState.getString("use_explicit_url");
            sourceState = savedInstanceState.getInt("intent.extra.CHALLENGE_ITEM_STATE", 0);
        } else {
            source = "";
        }
        ChallengeConfig config = ChallengeConfig.getInstance();
        ChallengePresenter newPresenter = new ChallengePresenter();
        newPresenter.config = config;
        newPresenter.source = source;
        // The fragment serves as both the presenter's callback and its host.
        newPresenter.callback = this;
        presenter = newPresenter;
        newPresenter.host = this;
        loader = new garteto.challenge3.ChallengeListFragment();
        // The loader is registered as a component of the base fragment, then presenter.view and
        // loader.presenter make the two refer to each other.
        super.components.add(this.loader);
        presenter.view = loader;
        this.loader.presenter = presenter;
        FragmentActivity activity = getActivity();
        ChallengeOpener newOpener = new ChallengeOpener();
        // Held weakly so the opener does not keep the activity alive; every activity.get() may
        // return null.
        newOpener.activity = new WeakReference<>(activity);
        newOpener.navigator = ServiceLocator.get(activity, FollowActionHelper.class);
        opener = newOpener;
    }
    
    @Override
    public final void onDestroyView() {
        Call request = presenter.request;
        // A request that was never created or has already executed is left as is. Clearing
        // presenter.view below detaches the loader from the presenter.
        if (request != null && !request.isExecuted()) {
            presenter.request.cancel();
        }
        presenter.view = null;
        // Removed only if onViewCreated attached one, which it does only for linear layout
        // managers.
        if (scrollListener != null) {
            super.recyclerView.removeOnScrollListener(scrollListener);
        }
        super.onDestroyView();
    }
    
    /**
     * When view is created, it requests challenges.
     */
    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        
        // Recomputed on each view creation and copied to the opener, which reads it in
        // onChallengeItemClick.
        isTablet = DeviceInfo.isTablet(getActivity());
        opener.isTablet = isTablet;
        
        // The tablet flag becomes the adapter's compact mode and the item state its layout type: 1
        // list, 2 grid, anything else default.
        adapter = new ChallengeAdapter(isTablet, sourceState);
        // Set before the adapter creates any holder, so each holder receives this fragment as its
        // click listener.
        adapter.listener = this;
        super.recyclerView.setAdapter(adapter);
        // Only the top padding changes, to 12dp converted to pixels; the other three sides keep
        // their current values.
        super.recyclerView.setPadding(super.recyclerView.getPaddingLeft(), DeviceInfo.dpToPx(12f), super.recyclerView.getPaddingRight(), super.recyclerView.getPaddingBottom());
        // The visibility listener needs first and last visible positions, which it reads from a
        // LinearLayoutManager.
        if (super.recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            //noinspection ConstantConditions
            scrollListener = new VisibleItemsScrollListener(
                    (LinearLayoutManager)super.recyclerView.getLayoutManager());
            super.recyclerView.addOnScrollListener(scrollListener);
        }
        // Starts loading with the source read in onCreate, then shows the loader's progress
        // indicator.
        presenter.load(presenter.source);
        ((garteto.challenge3.ChallengeListFragment) presenter.view).setProgressVisible(true);
    }
    
    /**
     * When scrolling stops, logs an analytics event for every challenge
     * that is at least half visible.
     */
    public final class VisibleItemsScrollListener extends RecyclerView.OnScrollListener {
        
        public final LinearLayoutManager layoutManager;
        
        public VisibleItemsScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }
        
        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            
            // Ignores dragging and settling, so visibility is measured only after the list comes
            // to rest.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            
            int firstItemPos = this.layoutManager.findFirstVisibleItemPosition();
            int lastItemPos = this.layoutManager.findLastVisibleItemPosition();
            // Either position is -1 when no item is visible, and then there is nothing to log.
            if (lastItemPos == -1 || firstItemPos == -1
                    || firstItemPos > lastItemPos) {
                return;
            }
            Rect rect = new Rect();
    
            ChallengeListFragment fragment = ChallengeListFragment.this;
            
            for (int i = firstItemPos; i <= lastItemPos; i++) {
                
                // Skips positions past the end of the items list, which can happen if the list
                // changed after the last layout.
                if (fragment.adapter.items.size() <= i) {
                    continue;
                }
                ChallengeListItem item = fragment.adapter.items.get(i);
                // Each row gives at most one event, based on its getChallenge result.
                Challenge challenge = item.getChallenge();
                if (challenge == null) {
                    continue;
                }
                // Skips the item when the activity is gone or finishing, because tracking below
                // needs the activity.
                if(fragment.getActivity() == null || fragment.getActivity().isFinishing() ||
                        fragment.recyclerView == null) {
                    continue;
                }
                // Null when no holder is currently bound at this position.
                RecyclerView.ViewHolder holder = fragment.recyclerView.findViewHolderForAdapterPosition(i);
                if(holder == null) {
                    continue;
                }
                // The global visible rect gives the on-screen part and the drawing rect gives the
                // whole view; only their heights are compared.
                holder.itemView.getGlobalVisibleRect(rect);
                float visibleHeight = rect.bottom - rect.top;
                holder.itemView.getDrawingRect(rect);
                float drawingHeight = rect.bottom - rect.top;
                // At least half must show: a 300px row with 150px visible gives 0.5 and is logged,
                // while 149px visible is not.
                if(visibleHeight / drawingHeight >= 0.5) {
                    
                    ChallengeAnalyticsEvent.Builder event = new ChallengeAnalyticsEvent.Builder();
                    event.state = challenge.getState();
                    // Maps item state to a source name: 1 winners gallery, 2 voting, 3
                    // leaderboard, anything else active challenges.
                    event.source = fragment.sourceState == 1
                                   ? "winners_gallery"
                                   : fragment.sourceState == 2
                                     ? "see_all_voting"
                                     : fragment.sourceState == 3
                                       ? SourceParam.CHALLENGE_LEADERBOARD.getName()
                                       : "see_all_active";
                    event.id = challenge.getId();
                    // The item's own position, not offset by a photo index as in click tracking.
                    event.position = item.position;
                    
                    // In the winners gallery the first photo's id, as a string, is attached as the
                    // only id.
                    if(fragment.sourceState == 1) {
                        List<ImageItem> photos = challenge.getPhotos();
                        if(photos != null && !photos.isEmpty()) { // check if there are any winners
                            ImageItem image = photos.get(0);
                            if(image != null) {
                                ArrayList<String> ids = new ArrayList<>();
                                ids.add(String.valueOf(image.getId()));
                                event.ids = ids;
                            }
                        }
                    }
                    
                    // One event is sent per qualifying item, so a single scroll stop can log
                    // several.
                    AnalyticUtils.getInstance(fragment.getActivity()).track(AnalyticEventConverter.convert(new ChallengeAnalyticsEvent(event)));
                }
            }
        }
    }
}
