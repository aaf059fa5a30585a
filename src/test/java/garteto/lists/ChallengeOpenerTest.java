/*
 * Checks the static helpers that open challenges. They cover a login gate for guests and users
 * with id 0, chooser and draw-project launches, source prefix stripping, clipboard and intent
 * copying, and a share flow that lets only one link request run at a time. The helpers rely on
 * static state: the signed-in user and the share-in-progress flag. reset clears both after every
 * test, so one test's sign-in or pending share cannot leak into the next.
 */
package garteto.lists;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.Uri;
import android.os.*;
import android.view.*;
import androidx.fragment.app.*;
import androidx.lifecycle.LiveData;
import com.picsart.studio.apiv3.model.Challenge;
import com.picsart.user.model.ViewerUser;
import com.picsart.user.userstate.UserStateSingleton;
import garteto.auth.ChallengeCallback;
import garteto.challenge3.ChallengeOpener;
import garteto.di.ServiceLocator;
import garteto.navigation.LoginNavigator;
import garteto.share.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ChallengeOpenerTest {
    final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    final ShadowActivity shadow = shadowOf(activity);
    /**
     * A collage-type challenge, reused as the argument in the chooser and share tests.
     */
    final Challenge collage = new Challenge("c2", "tiny_worlds", "active", Challenge.Type.COLLAGE);

    @After
    public void reset() {
        UserStateSingleton.getInstance().signOut();
        ChallengeOpener.challengeShareInProgress = false;
    }

    @Test
    public void ensureLoggedInSendsGuestsToLoginAndUnregisteredUsersThroughTheLoginFlow() {
        ChallengeCallback callback = new ChallengeCallback();
        // With nobody signed in, the gate returns false and starts the login activity.
        assertFalse(ChallengeOpener.ensureLoggedIn(activity, null, 1, callback));
        assertEquals(ChallengeCallback.LOGIN_ACTIVITY, shadow.getNextStartedActivity().getComponent().getClassName());
        UserStateSingleton.getInstance().signIn(new ViewerUser(0, "guest"));
        // A user with id 0 is still refused. Instead the gate sets the login source and records
        // the pending challenge action on the callback.
        assertFalse(ChallengeOpener.ensureLoggedIn(activity, null, 1, callback));
        assertEquals("upload_to_pa", LoginNavigator.source);
        assertEquals("challenge", callback.pendingAction);
        UserStateSingleton.getInstance().signIn(new ViewerUser(7, "farid"));
        // A user with a non-zero id passes the gate.
        assertTrue(ChallengeOpener.ensureLoggedIn(activity, null, 1, callback));
    }

    @Test
    public void chooserAndDrawProjectsOpenForRequest171() {
        ChallengeOpener.openChooser(activity, null, "source", Challenge.Type.COLLAGE, collage, null, null);
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        // The chooser and the draw-project launches below both use request code 171.
        assertEquals(171, chooser.requestCode);
        // A collage challenge opens the chooser in grid collage mode, with the grid editor and the
        // recent local album.
        assertEquals("GRID_COLLAGE", chooser.intent.getStringExtra("chooser.mode"));
        assertEquals("grid", chooser.intent.getStringExtra("editor_mode"));
        assertEquals("local_recent", chooser.intent.getStringExtra("chooser.album"));
        ChallengeOpener.openDrawProjects(activity, collage);
        ShadowActivity.IntentForResult draw = shadow.getNextStartedActivityForResult();
        assertEquals(171, draw.requestCode);
        // The CHALLENGE_TYPE extra keeps the collage ordinal, while Type.detachFrom yields DRAWING
        // for this intent.
        assertEquals(Challenge.Type.COLLAGE.ordinal(), draw.intent.getIntExtra("intent.extra.CHALLENGE_TYPE", -1));
        assertEquals(Challenge.Type.DRAWING, Challenge.Type.detachFrom(draw.intent));
    }

    @Test
    public void stripSourcePrefixCutsTheFirstMatchingPrefix() {
        // Only one matching prefix is removed, and a string with none comes back as is.
        assertEquals("x", ChallengeOpener.stripSourcePrefix("DIRx"));
        assertEquals("plain", ChallengeOpener.stripSourcePrefix("plain"));
        // Lower-casing the dotted capital I makes the string longer.
        assertEquals("\u0130stanbul", ChallengeOpener.stripSourcePrefix("ec\u0130stanbul"));
    }

    @Test
    public void copyHelpersFillClipboardAndIntent() {
        ChallengeOpener.copyContestTag(activity, "golden_hour", "sun");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the tag, then two fixed tokens, then the extra text, joined by
        // spaces.
        assertEquals("golden_hour #studio @studio sun", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent intent = new Intent();
        // Each query parameter becomes a string extra under its own name; only tab is checked
        // here.
        ChallengeOpener.copyQueryParams(Uri.parse("app://challenges?id=c1&tab=top"), intent);
        assertEquals("top", intent.getStringExtra("tab"));
    }

    @Test
    public void shareAsksForOneLinkAtATimeAndSharesItWhenItArrives() {
        int[] requests = {0};
        // A counting factory registered in the service locator shows how many link requests
        // shareChallenge makes.
        ServiceLocator.register(ShareLinkViewModelFactory.class, new ShareLinkViewModelFactory() {
            public LiveData<String> create(ShareLinkRequest request) {
                requests[0]++;
                return super.create(request);
            }
        });
        // Sharing needs a fragment that has a view, so this one returns a plain View and is added
        // synchronously.
        Fragment fragment = new Fragment() {
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { return new View(activity); }
        };
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, null).commitNow();
        ChallengeOpener.shareChallenge(fragment, collage, "c2", "test");
        // The second call comes while the first is still in progress, so the static flag makes it
        // do nothing and the factory is asked only once.
        ChallengeOpener.shareChallenge(fragment, collage, "c2", "test");
        assertEquals(1, requests[0]);
        // Draining the main looper delivers the link. The flag is cleared and an intent wrapping
        // the share intent is started.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ChallengeOpener.challengeShareInProgress);
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("exampleapp://challenges?id=c2", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
