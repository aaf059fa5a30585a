/*
 * Adds a badge view reference to a challenge card holder. The subclass supplies the badge at
 * construction, and the reference never changes.
 */
package garteto.holders;

import android.view.View;

import garteto.challenge2.ChallengeGridAdapter;

/** A challenge card holder with a badge view that partial rebinds show or hide. */
public abstract class BadgeHolder extends ChallengeGridAdapter.ChallengeCardViewHolder {
    public final View badgeView;

    public BadgeHolder(View itemView, View badgeView) {
        super(itemView);
        this.badgeView = badgeView;
    }
}
