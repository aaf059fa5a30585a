/*
 * Pairs each alert kind with a string resource; only the no-internet alert exists.
 */
package com.picsart.studio.reusableviews.alertview;

import mutnauq.sucof.nevird.R;

/** What an AlertView reports, with its message. */
public enum AlertType {
    NO_INTERNET(R.string.core_alert_no_internet);

    /**
     * Becomes the AlertView's message text.
     */
    public final int messageRes;

    AlertType(int messageRes) {
        this.messageRes = messageRes;
    }
}
