/*
 * Shows ViewerUser rows, with one header row in front on one's own profile, so adapter positions
 * are offset by headerCount from indexes in items. Rows and the header are built in code. Binding
 * sets names and follow state through ConnectionsService, and taps reach the item click listener
 * as ITEM, FOLLOW or ACTION_BUTTON with the adapter position.
 */
package garteto.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ds.picsart.view.button.PicsartButton;
import com.picsart.studio.adapter.RecyclerViewAdapter;
import com.picsart.studio.model.ItemControl;
import com.picsart.user.model.ViewerUser;

import garteto.connections.ConnectionsService;
import mutnauq.sucof.nevird.R;

/**
 * Rows of users with a follow button; on one's own profile a header row holds the list's action
 * button. Binding the last row (the list scrolled to its end) asks loadMoreListener for more.
 */
public class ConnectionsAdapter extends RecyclerViewAdapter<ViewerUser, ConnectionsAdapter.Holder> {
    public final ConnectionsService connectionsService;
    public final int headerCount;

    public ConnectionsAdapter(ConnectionsService connectionsService, boolean isMyProfile) {
        this.connectionsService = connectionsService;
        // Either 0 or 1; every position below it is the header.
        this.headerCount = isMyProfile ? 1 : 0;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final PicsartButton button;

        Holder(View itemView, TextView name, PicsartButton button) {
            super(itemView);
            this.name = name;
            this.button = button;
        }
    }

    /** Index of the user in items, or -1. */
    public int findUserPosition(long userId) {
        // A linear scan. The index points into items, so add headerCount to get an adapter
        // position: index 2 is position 3 on one's own profile.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == userId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return headerCount + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and 1 a user row; onCreateViewHolder builds by this type.
        return position < headerCount ? 0 : 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        PicsartButton button = new PicsartButton(parent.getContext());
        if (viewType == 0) {
            button.setText(R.string.connections_find_friends);
            // The button is the whole header, so it is both itemView and button, and name stays
            // null.
            return new Holder(button, null, button);
        }
        LinearLayout row = new LinearLayout(parent.getContext());
        TextView name = new TextView(parent.getContext());
        // Width 0 with weight 1 lets the name fill the room the button leaves.
        row.addView(name, new LinearLayout.LayoutParams(0, -2, 1f));
        row.addView(button);
        return new Holder(row, name, button);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // This runs on every bind of the last position, so scrolling back and forth there can ask
        // for more more than once.
        if (position == getItemCount() - 1 && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
        if (position < headerCount) {
            holder.button.setOnClickListener(v -> click(holder, ItemControl.ACTION_BUTTON));
            return;
        }
        ViewerUser user = items.get(position - headerCount);
        holder.name.setText(user.getUsername());
        connectionsService.setFollowState(holder.button, user.isFollowing());
        holder.itemView.setOnClickListener(v -> click(holder, ItemControl.ITEM));
        holder.button.setOnClickListener(v -> click(holder, ItemControl.FOLLOW, holder.button));
    }

    private void click(Holder holder, ItemControl control, Object... data) {
        // A holder with no adapter position, for example one just removed, drops the tap.
        if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            itemClickListener.onItemClick(holder.getAdapterPosition(), control, data);
        }
    }
}
