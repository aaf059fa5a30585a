/*
 * Applies LiveData changes to its owner according to a numeric id; only id 12 is handled.
 */
package garteto.items;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.picsart.user.model.ViewerUser;

import java.util.List;

import garteto.profile.UserConnectionsFragment;

/**
 * List observers picked by id; 12 shows the users a connections list loaded so far.
 */
public final class ItemsObserver implements Observer<Object> {
    public final Object owner;
    public final int id;

    public ItemsObserver(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (id != 12) {
            // Any other id fails at the first change, not when the observer is constructed.
            throw new IllegalArgumentException("No observer " + id);
        }
        UserConnectionsFragment fragment = (UserConnectionsFragment) owner;
        // The value must be a List of ViewerUser; the cast checks only that it is a List, so a
        // wrong element type fails later.
        fragment.adapter.setItems((List<ViewerUser>) value);
        // An empty or null next-page token means the last page has been loaded.
        fragment.hasMore = !TextUtils.isEmpty(fragment.viewModel.state.nextPage);
        fragment.setLoading(false);
        if (fragment.loadingView != null) {
            fragment.loadingView.setVisibility(View.GONE);
        }
        fragment.hideAlert();
    }
}
