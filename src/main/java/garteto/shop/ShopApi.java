/*
 * Retrofit description of the shop items request; Retrofit omits a null query parameter, so
 * passing null for both fetches shop/items unfiltered.
 */
package garteto.shop;

import com.picsart.shopNew.lib_shop.domain.ShopItemsListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The back end's shop items, filtered by category and name text (null leaves a filter out). */
public interface ShopApi {
    @GET("shop/items")
    Call<ShopItemsListResponse> items(@Query("category") String category, @Query("q") String query);
}
