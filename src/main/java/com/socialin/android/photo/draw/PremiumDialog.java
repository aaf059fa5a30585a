/*
 * Shows a message dialog about premium brushes and keeps both the dialog and the source it was
 * opened for.
 */
package com.socialin.android.photo.draw;

import android.app.Activity;
import android.app.AlertDialog;

import com.picsart.studio.ads.SubscriptionService;

import garteto.drawing.PremiumUnlockCallback;
import mutnauq.sucof.nevird.R;

/** Offers premium brushes; OK unlocks them only if the subscription is confirmed. */
public final class PremiumDialog {
    public AlertDialog dialog;
    public String source;

    public void show(Activity activity, String source, PremiumUnlockCallback callback) {
        this.source = source;
        dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.drawing_premium_brush)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // Checked when OK is pressed, not when the dialog opens; without a
                    // subscription OK does nothing more, and cancel only closes.
                    if (SubscriptionService.Companion.getInstance().isSubscribed()) {
                        callback.onUnlocked();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
