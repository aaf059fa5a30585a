/*
 * Base grid adapter for challenge cards that adds partial rebinding and recycle hooks on top of
 * PagedRecyclerAdapter. A full bind goes to the superclass. A bind with payloads handles only the
 * "update.badge" string, which shows or hides the badge of the card's image and animates it.
 * Subclasses supply the concrete view holders. A holder must implement BadgeHolder whenever String
 * payloads are sent, and it may implement Recyclable to be told when it is recycled.
 */
package garteto.challenge2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.picsart.image.ImageItem;
import com.picsart.studio.apiv3.model.card.ChallengeCard;
import com.picsart.studio.common.constants.SourceParam;

import java.util.List;

import garteto.holders.BadgeHolder;
import garteto.holders.Recyclable;
import garteto.recycler.PagedRecyclerAdapter;
import garteto.selection.BounceInterpolator;
import garteto.selection.ItemSelectable;
import garteto.selection.ItemSelectionListener;

public abstract class ChallengeGridAdapter extends PagedRecyclerAdapter<ChallengeCard, ChallengeGridAdapter.ChallengeCardViewHolder> implements ItemSelectable<ImageItem> {
    public ItemSelectionListener<ImageItem> listener;
    public boolean selectionMode;

    public static abstract class ChallengeCardViewHolder extends RecyclerView.ViewHolder {
        public abstract void bind(ChallengeCard challengeCard, int position, boolean selectionMode);

        public ChallengeCardViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final String getSourceName() {
        return SourceParam.GRID_VIEW.getName();
    }

    /**
     * Throws if position is outside items. The returned ImageItem may be null, which the badge
     * path checks for.
     */
    public final ImageItem getImageItemAt(int position) {
        return this.items.get(position).getImageItem();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        ChallengeCardViewHolder cardHolder = (ChallengeCardViewHolder) holder;
        // An empty payload list means a full rebind, so it is delegated to the base adapter. A
        // non-empty list only patches views, and no other part of the card is refreshed.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(cardHolder, position, payloads);
            return;
        }
        for (Object payload : payloads) {
            if (payload instanceof String) {
                // Every String payload requires the holder to be a BadgeHolder, because the cast
                // happens before the payload's value is compared.
                BadgeHolder badgeHolder = (BadgeHolder) cardHolder;
                ChallengeCard card = this.items.get(position);
                if ("update.badge".equals(payload)) {
                    ImageItem imageItem = card.getImageItem();
                    if (imageItem != null) {
                        View view = badgeHolder.badgeView;
                        // The badge is VISIBLE when the image has a badge, GONE otherwise.
                        // Only a shown badge gets the bounce animation.
                        view.setVisibility(imageItem.hasBadge() ? View.VISIBLE : View.GONE);
                        if (imageItem.hasBadge()) {
                            // The animation is loaded again on each badge update rather than
                            // reused.
                            Animation animation = AnimationUtils.loadAnimation(view.getContext(), mutnauq.sucof.nevird.R.anim.badge_bounce);
                            animation.setInterpolator(new BounceInterpolator(0));
                            view.startAnimation(animation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ChallengeCardViewHolder cardHolder = (ChallengeCardViewHolder) holder;
        // A holder that implements Recyclable is told first, and then the base adapter finishes
        // recycling.
        if (cardHolder instanceof Recyclable) {
            ((Recyclable) cardHolder).recycle();
        }
        super.onViewRecycled(cardHolder);
    }
}
