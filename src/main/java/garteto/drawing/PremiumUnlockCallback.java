/*
 * Holds the drawing screen and sets its isSubscribed flag to true in onUnlocked; nothing here sets
 * it back to false.
 */
package garteto.drawing;

import com.socialin.android.photo.draw.DrawingActivityNew;

/** Run by the premium dialog once the user's subscription is confirmed. */
public final class PremiumUnlockCallback {
    public final DrawingActivityNew activity;

    public PremiumUnlockCallback(DrawingActivityNew activity) {
        this.activity = activity;
    }

    public void onUnlocked() {
        activity.isSubscribed = true;
    }
}
