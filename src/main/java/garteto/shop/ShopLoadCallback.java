/*
 * Retrofit callback for the shop item list. It reports failures through the host fragment's error
 * view and passes the first item on success.
 */
package garteto.shop;

import android.view.View;

import androidx.annotation.NonNull;

import com.picsart.shopNew.lib_shop.domain.ShopItemsListResponse;

import mutnauq.sucof.nevird.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ShopLoadCallback implements Callback<ShopItemsListResponse> {
    public final ShopItemsFragment host;

    public ShopLoadCallback(ShopItemsFragment host) {
        this.host = host;
    }

    @Override
    public final void onFailure(@NonNull Call<ShopItemsListResponse> call, @NonNull Throwable t) {
        host.errorView.setVisibility(View.VISIBLE);
        host.errorText.setText(R.string.shop_load_error);
    }

    @Override
    public final void onResponse(@NonNull Call<ShopItemsListResponse> call, @NonNull Response<ShopItemsListResponse> response) {
        // Retrofit also calls onResponse for HTTP error statuses, where body() is null, so those
        // responses land here along with a missing or empty item list.
        if (response == null || response.body() == null || response.body().items == null || response.body().items.size() <= 0) {
            host.errorView.setVisibility(View.VISIBLE);
            host.errorText.setText(R.string.shop_load_error);
            return;
        }
        // Only the first item is handed to the host; the rest are ignored.
        ShopItemsFragment.setFirstItem(host, response.body().items.get(0));
    }
}
