/*
 * Robolectric tests of the social pieces: deep-link handlers that turn a Uri into a destination
 * map or null, helpers that read ids from links, the resolver that picks an owner name for each
 * feed item type, the invite callback that posts events on an EventBus, and a few small value
 * types. Each link assertion compares the printed map, so the order of the entries counts as well
 * as their contents.
 */
package garteto.social;

import static org.junit.Assert.*;

import android.net.Uri;

import com.facebook.FacebookException;
import com.picsart.nux.impl.presenter.posttopicsart.PostToPicsartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import garteto.action.ActionPayload;
import garteto.analytics.AnalyticEvent;
import garteto.deeplink.*;
import garteto.deeplinkmatcher.ReplayDeepLinkMatcher;
import garteto.deeplinkmatcher.WebViewDeepLinkMatcher;
import garteto.events.EventBus;
import garteto.events.invite.Cancelled;
import garteto.follow.UserUpdate;
import garteto.invite.InviteCallback;
import garteto.invite.InviteFlow;
import garteto.nux.PostToPicsartCheckListener;
import garteto.resolver.OwnerNameResolver;
import garteto.upload.UploadResult;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class SocialPiecesTest {

    @Test
    public void linkHandlersGiveDestinationsOrNull() {
        DeepLinkParser connections = new ProfileConnectionLinkHandler();
        // A followers-list path gives the connection destination with its user name, tab and page
        // type; any other path under the user gives null.
        assertEquals("{__destination__=profile_connection, profileUserName=anna, profileTab=followers, key.page.type=page.followers}",
                String.valueOf(connections.parse(Uri.parse("picsart://u/anna/followerslist"))));
        assertNull(connections.parse(Uri.parse("picsart://u/anna/photos")));

        DeepLinkParser profiles = new ProfileLinkHandler(new WebViewDeepLinkMatcher(), new ReplayDeepLinkMatcher());
        // The link's query parameters are kept, and the destination, source and profile user id
        // are added after them.
        assertEquals("{id=42, ref=mail, __destination__=profile, from=publicStream, profileUserId=42}",
                String.valueOf(profiles.parse(Uri.parse("picsart://users?id=42&ref=mail"))));
        // A web link of the form /u/<name> gives the user name, while the same path under replay
        // is rejected.
        assertEquals("anna", profiles.parse(Uri.parse("https://site.example/u/anna")).get("profileUserName"));
        assertNull(profiles.parse(Uri.parse("https://site.example/replay/u/anna")));
        // An empty id gives null rather than a destination.
        assertNull(profiles.parse(Uri.parse("picsart://users?id=")));

        // A spaces link keeps the whole Uri under "url"; other hosts give null.
        assertEquals("picsart://spaces/abc", new SpacesLinkHandler().parse(Uri.parse("picsart://spaces/abc")).get("url"));
        assertNull(new SpacesLinkHandler().parse(Uri.parse("picsart://feed")));

        // The challenge id is read from inside the encoded target_url parameter.
        assertEquals("7", UriHelperKt.getChallengeId(Uri.parse("picsart://open?target_url=" + Uri.encode("https://s.example/c?challenge_id=7"))));
        // The id is the number after the last "-" of the final segment, and only under "i";
        // another path or a segment with no "-" gives 0.
        assertEquals(42L, UriHelperKt.getIdFromLastSegment(Uri.parse("https://s.example/i/photo-42")));
        assertEquals(0L, UriHelperKt.getIdFromLastSegment(Uri.parse("https://s.example/p/photo-42")));
        assertEquals(0L, UriHelperKt.getIdFromLastSegment(Uri.parse("https://s.example/i/42")));
    }

    @Test
    public void ownerNameByItemType() {
        assertEquals("t", OwnerNameResolver.resolveName(new TagFeedItem("t")));
        assertEquals("c9", OwnerNameResolver.resolveName(new CollectionFeedItem(new FeedCollection("c9", "n"))));
        assertEquals("a1", OwnerNameResolver.resolveName(new ActionPayload("a1")));
        // A type the resolver does not handle gives an empty string.
        assertEquals("", OwnerNameResolver.resolveName(42));
    }

    @Test
    public void inviteOutcomesArePostedWithTheSession() {
        EventBus bus = new EventBus();
        List<Object> events = new ArrayList<>();
        // The subscriber must return Unit, so the ternary records the event and returns Unit on
        // both branches.
        bus.subscribe(event -> events.add(event) ? Unit.INSTANCE : Unit.INSTANCE);
        InviteCallback callback = new InviteCallback(new InviteFlow(bus, "s1"));
        // A success posts an analytic event that carries the flow's session id, and an error posts
        // Cancelled with the same id, in that order.
        callback.onSuccess(new com.facebook.share.Sharer.Result("p"));
        callback.onError(new FacebookException("x"));
        AnalyticEvent posted = (AnalyticEvent) events.get(0);
        assertEquals("facebook_invitation_posted", posted.getName());
        assertEquals("s1", posted.getParams().get("invite_flow_sid"));
        assertEquals("s1", ((Cancelled) events.get(1)).sessionId);
    }

    @Test
    public void smallPieces() {
        PostToPicsartFragment fragment = new PostToPicsartFragment();
        // The listener accepts a null button and only records the checked flag in the fragment's
        // state.
        new PostToPicsartCheckListener(fragment).onCheckedChanged(null, true);
        assertTrue(fragment.state.postChecked);

        // The three-argument constructor fills every other field with its default, such as -1 for
        // imageId and an empty list.
        assertEquals(new UploadResult(false, -1L, null, 0, 0, "c1", false, false, 7, null, false, null, new ArrayList<>(), null, true),
                new UploadResult("c1", 7, true));
        assertEquals(new UserUpdate(3, true).hashCode(), new UserUpdate(3, true).hashCode());
        assertNotEquals(new UserUpdate(3, true), new UserUpdate(3, false));
    }
}
