/*
 * Answers whether a brush index is premium-locked by looking it up in one fixed set of indices per
 * drawing mode.
 */
package com.socialin.android.photo.draw;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Which catalogue brushes are premium, per drawing mode. */
public final class PremiumManager {
    public final Set<Integer> premiumDrawBrushes = new HashSet<>(Arrays.asList(9, 10));
    public final Set<Integer> premiumEraseBrushes = new HashSet<>(Arrays.asList(10));

    /** True when the brush is premium in the mode (0 draw, 1 erase). */
    public boolean isPremiumLocked(int brushIndex, int drawingMode) {
        // Any mode other than 0 reads the erase set, so brush 9 is locked only when drawing, while
        // brush 10 is locked in every mode.
        return (drawingMode == 0 ? premiumDrawBrushes : premiumEraseBrushes).contains(brushIndex);
    }
}
