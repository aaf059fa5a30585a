/*
 * Robolectric tests of the shop item list against the backend stub, covering both a loaded list
 * and the error view. show() starts the stub, attaches a ShopItemsFragment with its category and
 * query arguments to a fresh activity, and waits until the adapter holds data or the error view is
 * visible, so it returns on success and on failure alike. The span lookup is checked in both
 * states, since the footer's width depends on whether an error is shown and on the subscription
 * flag. stop() undoes the global state that the tests change.
 */
package garteto.lists;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.picsart.studio.ads.SubscriptionService;
import java.io.IOException;
import garteto.backendstub.BackendStub;
import garteto.shop.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @After
    public void stop() {
        BackendStub.stop();
        // The subscription service is a process-wide singleton, and the second test sets the flag
        // to true, so it is reset here to keep later tests from starting subscribed.
        SubscriptionService.Companion.getInstance().subscribed = false;
    }

    ShopItemsFragment show(String category, String query) throws InterruptedException {
        BackendStub.start();
        ShopItemsFragment f = new ShopItemsFragment();
        Bundle args = new Bundle();
        args.putString(ShopItemsFragment.ARG_CATEGORY, category);
        args.putString(ShopItemsFragment.ARG_QUERY, query);
        f.setArguments(args);
        Robolectric.setupActivity(FragmentActivity.class).getSupportFragmentManager().beginTransaction().add(android.R.id.content, f, null).commitNow();
        // Either outcome ends the wait, so a test that expects the error view does not hang for
        // lack of data.
        ChallengeListTest.await(() -> f.adapter.data.hasData() || f.errorView.getVisibility() == View.VISIBLE);
        return f;
    }

    @Test
    public void firstMatchingItemIsShownAndTheFooterGoes() throws Exception {
        ShopItemsFragment f = show("font", null);
        assertEquals("Film Fonts", f.adapter.items.get(0).name);
        assertEquals(View.GONE, f.errorView.getVisibility());
        // With data loaded, the row at position 1 takes a single span.
        assertEquals(1, new ShopSpanSizeLookup(f).getSpanSize(1));
    }

    @Test
    public void emptyNullOrFailedAnswersShowTheErrorAndTheFooterSpansTheRow() throws Exception {
        ShopItemsFragment f = show("sticker", "no such pack");
        assertEquals(View.VISIBLE, f.errorView.getVisibility());
        assertEquals(f.getString(mutnauq.sucof.nevird.R.string.shop_load_error), f.errorText.getText().toString());
        f.errorView.setVisibility(View.GONE);
        // The error view is hidden first so that the callback showing it again can be seen; a
        // successful response with a null body counts as an error.
        new ShopLoadCallback(f).onResponse(f.request, Response.success(null));
        assertEquals(View.VISIBLE, f.errorView.getVisibility());
        f.errorView.setVisibility(View.GONE);
        new ShopLoadCallback(f).onFailure(f.request, new IOException("down"));
        assertEquals(View.VISIBLE, f.errorView.getVisibility());
        ShopSpanSizeLookup lookup = new ShopSpanSizeLookup(f);
        // Without a subscription the row at position 0 spans both columns while the error is
        // shown; once subscribed, the same lookup returns 1.
        assertEquals(2, lookup.getSpanSize(0));
        SubscriptionService.Companion.getInstance().subscribed = true;
        assertEquals(1, lookup.getSpanSize(0));
    }
}
