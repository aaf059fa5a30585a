/*
 * Paging list of user connections whose kind is set by connectionType: 0, 1 and 2 select the
 * followers, following and challenge-participants source values for analytics and navigation.
 * onCreate resolves the profile user from the activity intent or the fragment arguments, builds
 * the ConnectionsAdapter and asks the subclass's createRequest for the repository. onViewCreated
 * then attaches the adapter and observes the repository's items and status. Row clicks go through
 * ItemClickListener, which follows or unfollows, opens a profile, or opens the find-friends or
 * invite screen. onActivityResult folds results from those screens back into the list or reloads
 * it.
 */
package garteto.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ds.picsart.view.button.PicsartButton;
import com.picsart.profile.api.UserConnectionApiService;
import com.picsart.profile.api.UserConnectionsRequest;
import com.picsart.studio.adapter.RecyclerViewAdapter;
import com.picsart.studio.apiv3.model.Challenge;
import com.picsart.studio.apiv3.model.FollowersResponse;
import com.picsart.studio.apiv3.util.AnalyticUtils;
import com.picsart.studio.common.constants.EventParam;
import com.picsart.studio.common.constants.LoginActionType;
import com.picsart.studio.common.constants.SourceParam;
import com.picsart.studio.model.ItemControl;
import com.picsart.studio.picsart.PagingFragment;
import com.picsart.studio.picsart.profile.activity.InviteFriendsAdditionalActivity;
import com.picsart.studio.picsart.profile.activity.ProfileConnectionsActivity;
import com.picsart.studio.picsart.profile.util.FollowUtils;
import com.picsart.studio.reusableviews.alertview.AlertType;
import com.picsart.studio.reusableviews.alertview.AlertView;
import com.picsart.user.model.ViewerUser;
import com.picsart.user.userstate.UserStateSingleton;

import garteto.actions.RetryAction;
import garteto.ads.AdSettings;
import garteto.analytics.AnalyticEvent;
import garteto.auth.ChallengeCallback;
import garteto.connections.ConnectionsService;
import garteto.device.DeviceInfo;
import garteto.di.ServiceLocator;
import garteto.events.ProfileEvents;
import garteto.follow.FollowActionHelper;
import garteto.items.ItemsObserver;
import garteto.loadmore.LoadMoreListener;
import garteto.navigation.LoginNavigator;
import garteto.paging.ConnectionsRepository;
import garteto.recycler.ConnectionsAdapter;
import garteto.screen.WindowUtils;
import garteto.scroll.ScrollState;
import garteto.status.StatusObserver;
import garteto.beautify.ConnectionsObserver;
import mutnauq.sucof.nevird.R;

public abstract class UserConnectionsFragment extends PagingFragment {
    public static final int DEFAULT_MODE = 0;
    public AlertView alertView;
    public ConnectionsAdapter adapter;
    public AdSettings adsSettings;
    public FollowActionHelper followActionHelper;
    public ChallengeCallback challengeCallback;
    public LoginListener loginListener;
    public boolean hasMore;
    /**
     * When true, onCreate moves the alert view 48dp further down. It is read there, so it has to
     * be set before onCreate.
     */
    public boolean hasToolbar = false;
    public boolean isMyProfile;
    public boolean isPaused;
    public ConnectionsObserver observer;
    public ConnectionsService connectionsService;
    /**
     * Also read in onCreate, where the value 2 forces isMyProfile to false, so any value other
     * than 0 has to be set before onCreate.
     */
    public int connectionType = 0;
    public boolean isTitleChangeable;
    public ViewerUser profileUser;
    /**
     * Created once by createRequest in onCreate. Its state.nextPage decides whether more pages
     * load.
     */
    public ConnectionsRepository<UserConnectionApiService, FollowersResponse> viewModel;

    public final class ItemClickListener implements RecyclerViewAdapter.OnItemClickListener {

        @Override
        public final void onItemClick(int position, ItemControl control, Object... data) {
            UserConnectionsFragment fragment = UserConnectionsFragment.this;
            ViewerUser user;
            // Positions include header rows, so headerCount is subtracted: with one header,
            // position 3 reads items index 2. ACTION_BUTTON is not a user row and leaves user
            // null, which that branch never reads.
            if (control != ItemControl.ACTION_BUTTON) {
                user = fragment.adapter.items.get(position - fragment.adapter.headerCount);
            } else {
                user = null;
            }
            switch (control) {
                case FOLLOW: {
                    String followSource;
                    // Connection kinds other than 0, 1 and 2 leave followSource null, and that
                    // null is still passed on to analytics and FollowUtils.
                    switch (fragment.connectionType) {
                        case 0:
                            followSource = SourceParam.PROFILE_FOLLOWERS.getValue();
                            break;
                        case 1:
                            followSource = SourceParam.PROFILE_FOLLOWING.getValue();
                            break;
                        case 2:
                            followSource = SourceParam.CHALLENGE_PARTICIPANTS.getValue();
                            break;
                        default:
                            followSource = null;
                            break;
                    }
                    // The click event is tracked only for a follow, not when the user is already
                    // followed.
                    if (!user.isFollowing()) {
                        AnalyticUtils analyticUtils = AnalyticUtils.getInstance(fragment.getActivity());
                        AnalyticEvent event = new AnalyticEvent("follow_click");
                        event.addParam(followSource, EventParam.SOURCE.getValue());
                        event.addParam(null, EventParam.POSITION.getValue());
                        analyticUtils.track(event);
                    }
                    // The adapter must pass the pressed PicsartButton as the first data element,
                    // or this cast fails.
                    PicsartButton button = (PicsartButton) data[0];
                    LoginNavigator.source = SourceParam.USER_PROFILE.getValue();
                    // Any kind other than 0, including participants, reports FOLLOWING_FOLLOW as
                    // the login source action.
                    LoginNavigator.sourceAction = fragment.connectionType == 0 ? SourceParam.FOLLOWER_FOLLOW.getValue() : SourceParam.FOLLOWING_FOLLOW.getValue();
                    // These extras describe the pending follow: the action type, the target's
                    // photo and the target's id. They are copied into the activity intent when an
                    // activity is attached, and guests hand them to the challenge callback.
                    Bundle loginExtras = new Bundle();
                    loginExtras.putSerializable("intent.extra.ACTION_TYPE", LoginActionType.FOLLOW_SINGLE);
                    loginExtras.putString("intent.extra.IMAGE_URL", user.getPhotoUrl());
                    loginExtras.putLong("intent.extra.ITEM_ID", user.getId());
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        LoginNavigator.putIntentExtras(activity.getIntent(), loginExtras);
                    }
                    // Unregistered users never reach the toggle: the callback receives the follow
                    // action, and the button is set back to its not-following state.
                    if (!UserStateSingleton.getInstance().isRegistered()) {
                        fragment.challengeCallback.handleAction(loginExtras, fragment, "follow");
                        fragment.connectionsService.setFollowState(button, false);
                        return;
                    }
                    // The button is made unclickable before the toggle starts. wasFollowing holds
                    // the prior state for FollowStateCallback, while the lambda reads the user's
                    // following flag only when it runs.
                    button.setClickable(false);
                    boolean wasFollowing = user.isFollowing();
                    ViewerUser followedUser = user;
                    FollowUtils.toggleFollow(user, null, fragment, () -> ServiceLocator.get(ConnectionsService.class).setFollowState(button, followedUser.isFollowing()), new FollowStateCallback(this, button, wasFollowing), followSource, fragment.isMyProfile, EventParam.MAIN.getValue(), fragment.challengeCallback);
                    break;
                }
                case ITEM:
                    // Request code 127 links the opened profile to the branch in onActivityResult
                    // that copies blocked and follow changes back into this row.
                    fragment.followActionHelper.execute(fragment.getActivity(), UserConnectionsFragment.this, 127, user, user.getId(), user.getUsername(), null, (fragment.connectionType == 2 ? SourceParam.CHALLENGE_PARTICIPANTS : SourceParam.PROFILE).getValue());
                    break;
                case ACTION_BUTTON: {
                    String value;
                    // Kind 1 opens find friends, kind 0 opens the invite screen, and other kinds
                    // do nothing. The action param gets the empty-state variant only when
                    // profileUser is known and its count is zero. For example, a user with 0
                    // followings gives "find_friends_empty_state", while a null profileUser gives
                    // "find_friends".
                    switch (fragment.connectionType) {
                        case 1: {
                            if (fragment.profileUser == null || fragment.profileUser.getFollowingCount() != 0) {
                                value = "find_friends";
                            } else {
                                value = "find_friends_empty_state";
                            }
                            AnalyticUtils analyticUtils = AnalyticUtils.getInstance(fragment.getActivity());
                            AnalyticEvent event = new AnalyticEvent("profile_following");
                            event.addParam(value, EventParam.ACTION.getValue());
                            event.addParam(fragment.isMyProfile, EventParam.MY_PROFILE.getValue());
                            analyticUtils.track(event);
                            // Request code 124 makes onActivityResult clear the list and load it
                            // again.
                            LoginNavigator.openFindFriends(fragment.getActivity(), fragment, SourceParam.PROFILE_FOLLOWING.getValue(), 124);
                            break;
                        }
                        case 0: {
                            if (fragment.profileUser == null || fragment.profileUser.getFollowersCount() != 0) {
                                value = "invite_friends";
                            } else {
                                value = "invite_friends_empty_state";
                            }
                            AnalyticUtils analyticUtils = AnalyticUtils.getInstance(fragment.getActivity());
                            AnalyticEvent event = new AnalyticEvent("profile_followers");
                            event.addParam(value, EventParam.ACTION.getValue());
                            event.addParam(fragment.isMyProfile, EventParam.MY_PROFILE.getValue());
                            analyticUtils.track(event);
                            // Without an attached activity, the event is still tracked but no
                            // screen is opened.
                            Context activity = fragment.getActivity();
                            if (activity != null) {
                                Intent intent = new Intent(activity, InviteFriendsAdditionalActivity.class);
                                intent.putExtra("source", "other");
                                activity.startActivity(intent);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    public final void hideAlert() {
        if (this.alertView != null) {
            this.alertView.hide();
        }
    }

    /**
     * Does nothing when onCreate skipped creating the alert view, and never shows an alert that is
     * already showing.
     */
    public final void showAlert(boolean show) {
        if (this.alertView != null) {
            if (!this.alertView.isShowing()) {
                this.alertView.show();
            }
        }
    }

    /**
     * Hides the loading indicator for any error code.
     */
    @Override
    public void onLoadError(int errorCode) {
        setLoading(false);
        this.loadingView.setVisibility(View.GONE);
    }

    /**
     * Every network change triggers a reload, whatever the three flags say.
     */
    @Override
    public final void onNetworkStateChanged(boolean hasInternet, boolean hasData, boolean onCreate) {
        reload();
    }

    /**
     * Called once from onCreate with the resolved profile id and the challenge name, which is null
     * when the intent carries no challenge.
     */
    public abstract UserConnectionsRequest createRequest(long userId, String challengeName);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String challengeName = null;
        super.onCreate(savedInstanceState);
        this.connectionsService = ServiceLocator.get(requireContext(), ConnectionsService.class);
        this.followActionHelper = ServiceLocator.get(requireContext(), FollowActionHelper.class);
        this.adsSettings = ServiceLocator.lazy(requireContext(), AdSettings.class).getValue();
        this.challengeCallback = ServiceLocator.lazy(requireContext(), ChallengeCallback.class).getValue();
        // The activity intent takes precedence; the arguments are consulted for the user only when
        // the intent has none.
        this.profileUser = getActivity().getIntent().getParcelableExtra("key.user");
        Challenge challenge = getActivity().getIntent().getParcelableExtra("intent.extra.CHALLENGE");
        long profileUserId = 0;
        if (challenge != null) {
            challengeName = challenge.getName();
        }
        Bundle args = getArguments();
        if (args != null) {
            if (this.profileUser == null) {
                this.profileUser = args.getParcelable("key.user");
            }
            // When a user is known, its id wins over any profileUserId argument.
            ViewerUser user = this.profileUser;
            if (user != null) {
                profileUserId = user.getId();
            } else {
                profileUserId = getArguments().getLong("profileUserId");
            }
            this.isTitleChangeable = args.getBoolean("intent.extra.IS_TAB_TITLE_CHANGEABLE", false);
        }
        // adsSettings.getUser() supplies the viewer's id. The participants list never counts as
        // the viewer's own profile.
        this.isMyProfile = this.adsSettings.getUser().getId() == profileUserId && this.connectionType != 2;
        this.adapter = new ConnectionsAdapter(this.connectionsService, this.isMyProfile);
        // The base PagingFragment drives this same adapter through pagingAdapter.
        this.pagingAdapter = this.adapter;
        this.adapter.itemClickListener = new ItemClickListener();
        this.viewModel = createRequest(profileUserId, challengeName);
        this.adapter.loadMoreListener = new LoadMoreListener() {

            @Override
            public final void onLoadMore() {
                UserConnectionsFragment fragment = UserConnectionsFragment.this;
                // An empty or null nextPage means there is nothing more to load, so the loading
                // view is left untouched.
                if (!TextUtils.isEmpty(fragment.viewModel.state.nextPage)) {
                    fragment.loadingView.setVisibility(View.VISIBLE);
                    fragment.viewModel.loadMore();
                }
            }

            @Override
            public final void onScrollEvent(ScrollState.Event event) {
            }
        };
        this.refreshEnabled = false;
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
        }
        // No spacing, no edge spacing and no divider; only the bottom padding comes from
        // resources.
        int bottomPadding = (int) getResources().getDimension(R.dimen.connections_list_bottom_padding);
        RecyclerMeasures.Builder recyclerMeasures = new RecyclerMeasures.Builder(getResources());
        recyclerMeasures.spacing = 0;
        recyclerMeasures.includeEdge = false;
        recyclerMeasures.bottomPadding = bottomPadding;
        recyclerMeasures.showDivider = false;
        setRecyclerMeasures(recyclerMeasures.build());
        Activity act = getActivity();
        // When the activity is missing or finishing, neither the alert view nor the login listener
        // is created, which is why the alert helpers check for null.
        if (act != null && !act.isFinishing()) {
            this.alertView = new AlertView(act);
            this.alertView.setPositionY(WindowUtils.getStatusBarHeight(getActivity()) + (this.hasToolbar ? DeviceInfo.dpToPx(48.0f) : 0));
            this.alertView.setRetryButtonCallback(new RetryAction(this, 17));
            this.alertView.setAlertType(AlertType.NO_INTERNET);
            this.alertView.setWindowManagerHelper(this.alertView.createWindowManagerHelper(act));
            this.challengeCallback.addListener(this.loginListener = new LoginListener(this));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView.setBackgroundColor(Color.WHITE);
        // One span in a vertical staggered grid lays the rows out as a plain list.
        this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        this.recyclerView.setAdapter(this.adapter);
        // Follow changes are observed only for the viewer's own profile with ads settings enabled.
        // The observer uses observeForever and is not tied to any lifecycle, so onDestroyView
        // removes it.
        if (this.adsSettings.isEnabled()) {
            if (this.isMyProfile) {
                this.observer = new ConnectionsObserver(this, 10);
                ProfileEvents.followChanges.observeForever(this.observer);
            }
        }
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        this.viewModel.items.observe(getViewLifecycleOwner(), new ItemsObserver(this, 12));
        this.viewModel.status.observe(getViewLifecycleOwner(), new StatusObserver(this, 10));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.observer != null) {
            ProfileEvents.followChanges.removeObserver(this.observer);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The login listener holds this fragment; it was added in onCreate.
        this.challengeCallback.removeListener(this.loginListener);
    }

    @Override
    public final void onFailure(Exception exception) {
        setLoading(false);
        super.onFailure(exception);
    }

    /**
     * Refreshes the repository first, then marks the list as loading and starts the base
     * fragment's loading flow.
     */
    public void reload() {
        this.viewModel.refresh();
        setLoading(true);
        startLoading();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 reloads whatever the result code is.
        if (requestCode == 2) {
            reload();
        }
        if (resultCode == Activity.RESULT_OK) {
            // a user profile opened from the list was closed
            if (requestCode == 127) {
                // data is read without a null check, so a RESULT_OK for request code 127 must
                // carry an intent.
                long userId = data.getLongExtra("key.user.id", 0);
                int userPosition = this.adapter.findUserPosition(userId);
                // A user who is no longer in the list is ignored and no result is set. Otherwise,
                // only the extras present are copied, and the row is refreshed at its adapter
                // position; for example, list index 4 with one header notifies position 5.
                if (userPosition >= 0) {
                    ViewerUser user = this.adapter.items.get(userPosition);
                    if (data.hasExtra("intent.extra.USER_BLOCKED")) {
                        user.setBlocked(data.getBooleanExtra("intent.extra.USER_BLOCKED", false));
                    }
                    if (data.hasExtra("item.follow")) {
                        user.setFollowing(data.getBooleanExtra("item.follow", false));
                    }
                    this.adapter.notifyItemChanged(userPosition + this.adapter.headerCount);
                    finishWithResult();
                }
            }
            // the find-friends screen was closed
            if (requestCode == 124) {
                if (this.adapter != null) {
                    this.adapter.clear();
                }
                finishWithResult();
                // With nextPage cleared, onLoadMore does nothing until the repository sets it
                // again.
                this.viewModel.state.nextPage = null;
                reload();
            }
        }
    }

    public final void finishWithResult() {
        // Runs only for tabs whose title may change. It sets the activity result to OK and updates
        // the tab title with the viewer's following count, which requires the host activity to be
        // a ProfileConnectionsActivity.
        if (getActivity() != null && !getActivity().isFinishing() && this.isTitleChangeable) {
            getActivity().setResult(Activity.RESULT_OK);
            ((ProfileConnectionsActivity) getActivity()).updateTabTitle(this.adsSettings.getUser().getFollowingCount(), false);
        }
    }
}
