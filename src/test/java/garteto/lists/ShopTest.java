package garteto.lists;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.picsart.shopNew.lib_shop.domain.ShopItemsListResponse;
import com.picsart.studio.ads.SubscriptionService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import garteto.backendstub.BackendStub;
import garteto.shop.ShopItemsFragment;
import garteto.shop.ShopLoadCallback;
import garteto.shop.ShopSpanSizeLookup;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Before
    public void start() {
        BackendStub.start();
    }

    @After
    public void stop() {
        BackendStub.stop();
        SubscriptionService.Companion.getInstance().subscribed = false;
    }

    ShopItemsFragment show(String category, String query) throws InterruptedException {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ShopItemsFragment f = new ShopItemsFragment();
        Bundle args = new Bundle();
        args.putString(ShopItemsFragment.ARG_CATEGORY, category);
        args.putString(ShopItemsFragment.ARG_QUERY, query);
        f.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f, null).commitNow();
        ChallengeListTest.await(() -> f.adapter.data.hasData() || f.errorView.getVisibility() == View.VISIBLE);
        return f;
    }

    @Test
    public void firstMatchingItemIsShownAndTheFooterStopsSpanning() throws Exception {
        ShopItemsFragment f = show("font", null);
        assertEquals("Film Fonts", f.adapter.items.get(0).name);
        assertEquals(View.GONE, f.errorView.getVisibility());
        assertEquals(1, new ShopSpanSizeLookup(f).getSpanSize(1));
    }

    @Test
    public void emptyNullOrFailedAnswersShowTheError() throws Exception {
        ShopItemsFragment f = show("sticker", "no such pack");
        assertEquals(View.VISIBLE, f.errorView.getVisibility());
        assertEquals(f.getString(mutnauq.sucof.nevird.R.string.shop_load_error), f.errorText.getText().toString());
        f.errorView.setVisibility(View.GONE);
        new ShopLoadCallback(f).onResponse(f.request, Response.<ShopItemsListResponse>success(null));
        assertEquals(View.VISIBLE, f.errorView.getVisibility());
        f.errorView.setVisibility(View.GONE);
        new ShopLoadCallback(f).onFailure(f.request, new IOException("down"));
        assertEquals(View.VISIBLE, f.errorView.getVisibility());
    }

    @Test
    public void footerSpansTheRowOnlyWhileNothingIsPurchasedOrHeld() throws Exception {
        ShopItemsFragment f = show("sticker", "no such pack");
        ShopSpanSizeLookup lookup = new ShopSpanSizeLookup(f);
        assertEquals(f.footerSpanSize, lookup.getSpanSize(0));
        assertEquals(2, f.footerSpanSize);
        SubscriptionService.Companion.getInstance().subscribed = true;
        assertEquals(1, lookup.getSpanSize(0));
    }
}
