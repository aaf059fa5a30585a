/*
 * Requests shop items for the category and text in its arguments and shows them in a grid through
 * ShopItemsAdapter. onViewCreated binds the views, sets up the grid with a column count taken from
 * a resource, then enqueues the request with a ShopLoadCallback that holds this fragment.
 * setFirstItem hides the error view and hands one item to the adapter. The call is kept in request
 * so onDestroyView can cancel it.
 */
package garteto.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.picsart.shopNew.lib_shop.domain.ShopItem;
import com.picsart.shopNew.lib_shop.domain.ShopItemsListResponse;

import garteto.di.ServiceLocator;
import garteto.network.ApiClient;
import mutnauq.sucof.nevird.R;
import retrofit2.Call;

/**
 * Shows the first shop item matching the arguments' category and text, or an error text when
 * none comes.
 */
public class ShopItemsFragment extends Fragment {
    public static final String ARG_CATEGORY = "shop.category";
    public static final String ARG_QUERY = "shop.query";

    public final ShopItemsAdapter adapter = new ShopItemsAdapter();
    public View errorView;
    public TextView errorText;
    public RecyclerView recyclerView;
    /** Columns of the grid; the loading footer spans all of them. */
    public int footerSpanSize;
    public Call<ShopItemsListResponse> request;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_items_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errorView = view.findViewById(R.id.shop_error_view);
        errorText = view.findViewById(R.id.shop_error_text);
        recyclerView = view.findViewById(R.id.shop_items_list);
        // Read before the layout manager is built because it doubles as the grid's column count.
        footerSpanSize = getResources().getInteger(R.integer.shop_footer_span_size);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), footerSpanSize);
        layoutManager.setSpanSizeLookup(new ShopSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        Bundle args = getArguments();
        // Missing arguments leave both filters null, which asks for the unfiltered list.
        request = ServiceLocator.get(ApiClient.class).create(ShopApi.class).items(
                args == null ? null : args.getString(ARG_CATEGORY),
                args == null ? null : args.getString(ARG_QUERY));
        request.enqueue(new ShopLoadCallback(this));
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops an in-flight call whose callback holds this fragment and would
        // otherwise reach views that are being torn down.
        if (request != null) {
            request.cancel();
        }
        super.onDestroyView();
    }

    public static void setFirstItem(ShopItemsFragment fragment, ShopItem item) {
        fragment.errorView.setVisibility(View.GONE);
        fragment.adapter.setData(item);
    }
}
