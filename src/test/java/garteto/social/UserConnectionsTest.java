/*
 * Robolectric tests of the profile connections screen against the backend stub's MockWebServer.
 * setUp sets the page size to 3, so the five followers of user 2 arrive in two requests. open()
 * launches the activity for that user, finds the list fragment by its tag and waits until every
 * page is loaded. row() finds a user's view holder, and the tests cover following (which needs a
 * signed-in viewer), results coming back from activities the list opened, and the login listener's
 * lifetime. tearDown undoes the static page size and the sign-in.
 */
package garteto.social;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.picsart.profile.api.UserConnectionsRequest;
import com.picsart.studio.apiv3.util.AnalyticUtils;
import com.picsart.studio.picsart.profile.activity.ProfileConnectionsActivity;
import com.picsart.social.SocialViewModel.Status;
import com.picsart.user.model.ViewerUser;
import com.picsart.user.userstate.UserStateSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import garteto.analytics.AnalyticEvent;
import garteto.auth.ChallengeCallback;
import garteto.backendstub.BackendStub;
import garteto.di.ServiceLocator;
import garteto.profile.LoginListener;
import garteto.profile.UserConnectionsListFragment;
import garteto.recycler.ConnectionsAdapter;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class UserConnectionsTest {
    private BackendStub stub;
    private Activity activity;
    private ActivityController<ProfileConnectionsActivity> controller;
    private UserConnectionsListFragment fragment;

    @Before
    public void setUp() {
        stub = BackendStub.start();
        UserConnectionsRequest.pageSize = 3;
        // Clearing the recorded analytics lets the tests pick events by index.
        AnalyticUtils.getInstance(null).clear();
    }

    @After
    public void tearDown() {
        BackendStub.stop();
        // The page size is static, so its normal value is restored for other tests.
        UserConnectionsRequest.pageSize = 20;
        UserStateSingleton.getInstance().signOut();
    }

    private MockWebServer server() {
        return stub.server;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 250 rounds of 20 ms, about five seconds, idling the main looper each
        // time so posted callbacks run; the final assert fails the test if the condition never
        // held.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the list of user 2 (followers 1, 3, 4, 5, 8) and waits for every page. */
    private void open(int type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileConnectionsActivity.class)
                .putExtra("key.user", new ViewerUser(2, "anna")).putExtra("connectionType", type);
        controller = Robolectric.buildActivity(ProfileConnectionsActivity.class, intent).setup();
        activity = controller.get();
        fragment = (UserConnectionsListFragment) ((ProfileConnectionsActivity) activity).getSupportFragmentManager().findFragmentByTag("connections");
        // A null next page means the last page has arrived.
        await(() -> fragment.viewModel.status.getValue() == Status.LOADED && fragment.viewModel.state.nextPage == null);
    }

    private ConnectionsAdapter.Holder row(long userId) {
        ConnectionsAdapter adapter = fragment.adapter;
        // The adapter's user position does not count header rows, so the header count is added to
        // reach the view holder.
        return (ConnectionsAdapter.Holder) fragment.recyclerView.findViewHolderForAdapterPosition(adapter.findUserPosition(userId) + adapter.headerCount);
    }

    @Test
    public void followersPageInAndFollowNeedsARegisteredViewer() throws Exception {
        open(0);
        assertEquals(5, fragment.adapter.items.size());
        // The first page asks for three users, and the second follows the "n3" cursor from the
        // first answer.
        assertEquals("/users/2/followers?limit=3", server().takeRequest().getPath());
        assertEquals("/users/2/followers?next=n3&limit=3", server().takeRequest().getPath());
        assertEquals(2, server().getRequestCount());

        row(4).button.performClick();
        // Without a signed-in viewer, the click is stored as a pending "follow" action and no
        // request is sent, so the count stays at 2.
        assertEquals("follow", ServiceLocator.get(ChallengeCallback.class).pendingAction);
        assertEquals(2, server().getRequestCount());

        UserStateSingleton.getInstance().signIn(new ViewerUser(1, "mira"));
        row(4).button.performClick();
        // Followers are listed as 1, 3, 4, 5, 8, so index 2 is user 4.
        await(() -> fragment.adapter.items.get(2).isFollowing());
        RecordedRequest follow = server().takeRequest();
        assertEquals("POST /users/4/follow?source=profile_followers", follow.getMethod() + " " + follow.getPath());
        assertTrue(stub.isFollowing(1, 4));
        assertEquals("Following", ((TextView) row(4).button).getText().toString());
        AnalyticEvent click = AnalyticUtils.getInstance(activity).getEvents().get(1);
        assertEquals("follow_click", click.getName());
        // The click event's source matches the source in the follow request's query.
        assertEquals("profile_followers", click.getParams().get("source"));

        // A profile opened from a row (127) returns the changed follow state.
        row(5).itemView.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(127, opened.requestCode);
        // The result names user 5 and its follow state, which updates index 3 in the list.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, new Intent().putExtra("key.user.id", 5L).putExtra("item.follow", true));
        assertTrue(fragment.adapter.items.get(3).isFollowing());
    }

    @Test
    public void ownListHeaderOpensFindFriendsAndItsResultReloads() throws Exception {
        UserStateSingleton.getInstance().signIn(new ViewerUser(2, "anna"));
        open(1);
        // In the viewer's own list, position 0 is the header.
        fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(124, opened.requestCode);
        assertEquals("profile_following", AnalyticUtils.getInstance(activity).getEvents().get(0).getName());
        // The count is noted first so that a reload shows up as a new request.
        int sent = server().getRequestCount();
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, new Intent());
        await(() -> server().getRequestCount() > sent && fragment.viewModel.status.getValue() == Status.LOADED);
        assertTrue(listensForLogin());
        controller.destroy();
        // The fragment's login listener is registered while the screen is alive and removed when
        // the activity is destroyed.
        assertFalse(listensForLogin());
    }

    private boolean listensForLogin() {
        return ServiceLocator.get(ChallengeCallback.class).listeners.stream().anyMatch(l -> ((LoginListener) l).fragment == fragment);
    }
}
