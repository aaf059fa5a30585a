/*
 * Spacing tokens whose px size is derived from dp on each call to getPxValueInt.
 */
package com.tokens.spacing;

import android.content.res.Resources;

/** Spacing tokens in dp; the px values are for the current screen. */
public enum SpacingSystem {
    S8(8f);

    public final float dp;

    SpacingSystem(float dp) {
        this.dp = dp;
    }

    public int getPxValueInt() {
        // Rounds to the nearest pixel: S8 at density 1.5 gives 12, and at density 1.33 it gives
        // 10.64, rounded to 11.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
