/*
 * Finds its cells once in the constructor and binds challenges to them; subclasses choose
 * bindSingle or bindAll and may override shownUser. Binding records the adapter position, and each
 * cell's click handler reports that position with the cell's index. Taps before the first bind are
 * therefore ignored. Each filled cell is also registered with the tracker when there is one.
 */
package garteto.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.picsart.studio.apiv3.model.Challenge;
import com.picsart.user.model.ViewerUser;
import com.picsart.viewtracker.ViewTrackerWrapper;

import java.util.ArrayList;
import java.util.List;

import garteto.listener.ChallengeItemClickListener;
import garteto.model.ChallengeListItem;
import mutnauq.sucof.nevird.R;

/**
 * A challenge row of one or more cells (a compact tablet row holds several). Each cell has an open
 * view, the challenge name, and optionally the shown user's photo and name; taps go to the listener.
 */
public abstract class ChallengeViewHolder extends RecyclerView.ViewHolder {

    public final ChallengeItemClickListener listener;

    /** Optional; told of every bound challenge. */
    public final ViewTrackerWrapper<Challenge> tracker;

    /**
     * Filled once in the constructor in child order, so each cell's index equals its position in
     * this list.
     */
    public final List<Cell> cells = new ArrayList<>();

    /**
     * Stays NO_POSITION until a bind runs; Cell.onClick checks it so that unbound taps report
     * nothing.
     */
    public int boundPosition = RecyclerView.NO_POSITION;

    public ChallengeViewHolder(View itemView, ChallengeItemClickListener listener, ViewTrackerWrapper<Challenge> tracker) {
        super(itemView);
        this.listener = listener;
        this.tracker = tracker;
        // A compact row holds its cells as direct children; any other row is one cell itself.
        if (itemView.getId() == R.id.challenge_row) {
            ViewGroup row = (ViewGroup) itemView;
            // Every direct child becomes a cell, so each child needs the cell views, at least the
            // open view.
            for (int i = 0; i < row.getChildCount(); i++) {
                cells.add(new Cell(row.getChildAt(i), i));
            }
        } else {
            cells.add(new Cell(itemView, 0));
        }
    }

    public abstract void bind(int position, ChallengeListItem item);

    /** The user whose photo and name the cell shows. */
    protected ViewerUser shownUser(Challenge challenge) {
        return challenge.getOwner();
    }

    /** Binds the first cell to the row's challenge. */
    protected final void bindSingle(int position, ChallengeListItem item) {
        boundPosition = position;
        fill(cells.get(0), item.getChallenge());
    }

    /** Binds cell i to the row's challenge i; cells past the row's challenges stay blank. */
    protected final void bindAll(int position, ChallengeListItem item) {
        boundPosition = position;
        for (Cell cell : cells) {
            // A null from getChallengeAt makes fill hide that cell.
            fill(cell, item.getChallengeAt(cell.index));
        }
    }

    private void fill(Cell cell, Challenge challenge) {
        // INVISIBLE rather than GONE keeps the empty cell's space, so the other cells in the row
        // do not shift.
        cell.view.setVisibility(challenge == null ? View.INVISIBLE : View.VISIBLE);
        if (challenge == null) {
            return;
        }
        cell.name.setText(challenge.getName());
        ViewerUser user = shownUser(challenge);
        if (cell.ownerName != null) {
            // Set to empty text when there is no user, so a reused cell never keeps the previous
            // user's name.
            cell.ownerName.setText(user == null ? "" : user.getUsername());
        }
        if (tracker != null) {
            // Uses boundPosition, so bindSingle and bindAll must set it before they call fill, as
            // they do.
            tracker.addViewForAnalytics(cell.view, challenge, boundPosition);
        }
    }

    public final class Cell implements View.OnClickListener {
        public final View view;
        public final int index;
        public final View openView;
        public final TextView name;
        public final View ownerPhoto;
        public final TextView ownerName;

        Cell(View view, int index) {
            this.view = view;
            this.index = index;
            // The open view is required: setOnClickListener below throws NullPointerException if
            // the cell has no such view.
            openView = view.findViewById(R.id.avonspdaieum);
            name = view.findViewById(R.id.challenge_name);
            ownerPhoto = view.findViewById(R.id.challenge_leaderboard_first_photo);
            ownerName = view.findViewById(R.id.challenge_owner_name);
            // All three clickable views share this handler; the listener tells them apart by the
            // clicked view v.
            openView.setOnClickListener(this);
            if (ownerPhoto != null) {
                ownerPhoto.setOnClickListener(this);
            }
            if (ownerName != null) {
                ownerName.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null && boundPosition != RecyclerView.NO_POSITION) {
                listener.onChallengeItemClick(v, boundPosition, index);
            }
        }
    }
}
