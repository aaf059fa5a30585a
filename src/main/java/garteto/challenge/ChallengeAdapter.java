/*
 * Feeds a list of challenge items to a RecyclerView. The item count and view type come straight
 * from the items list, and each row's view type is also the layout resource inflated for it. The
 * holder class depends on two settings fixed at construction: the layout type (2 grid, 1 list,
 * anything else default) and the compact flag. Binding hands the position and its item to the
 * holder.
 */
package garteto.challenge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import garteto.compact.CompactChallengeDefaultViewHolder;
import garteto.compact.CompactChallengeGridViewHolder;
import garteto.compact.CompactChallengeListViewHolder;
import garteto.holder.ChallengeDefaultViewHolder;
import garteto.holder.ChallengeGridViewHolder;
import garteto.holder.ChallengeListViewHolder;
import garteto.holder.ChallengeViewHolder;
import garteto.model.ChallengeListItem;

/**
 * Binds challenge list items
 */
public final class ChallengeAdapter extends RecyclerView.Adapter<ChallengeViewHolder> {
  
  /**
   * Backing list for count, view type and binding; it is public and final, so callers change it in
   * place.
   */
  public final ArrayList<ChallengeListItem> items = new ArrayList<ChallengeListItem>();
  
  /**
   * Read on every onCreateViewHolder call, so it must be set before the first holder is created or
   * those holders get null.
   */
  public ChallengeListFragment listener;
  
  public final boolean compact;
  
  public final int layoutType;
  
  public ChallengeAdapter(boolean compact, int layoutType) {
    this.compact = compact;
    this.layoutType = layoutType;
  }
  
  @Override
  public final int getItemCount() {
    return items.size();
  }
  
  @Override
  public final int getItemViewType(int position) {
    return items.get(position).viewType;
  }
  
  @Override
  public final void onBindViewHolder(ChallengeViewHolder holder, int position) {
    holder.bind(position, items.get(position));
  }
  
  @Override
  public final ChallengeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The view type is used as the layout resource id, so each item's viewType must name an
    // inflatable layout.
    View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
    if (layoutType == 2) {
      return compact
             ? new CompactChallengeGridViewHolder(v, listener, null)
             : new ChallengeGridViewHolder(v, listener, null);
    } else if (layoutType == 1) {
      return compact
             ? new CompactChallengeListViewHolder(v, listener, null)
             : new ChallengeListViewHolder(v, listener, null);
    } else {
      return compact
             ? new CompactChallengeDefaultViewHolder(v, listener, null)
             : new ChallengeDefaultViewHolder(v, listener, null);
    }
  }
}
