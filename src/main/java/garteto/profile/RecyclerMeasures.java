/*
 * Holds list spacing settings made through Builder, which starts with 8dp of spacing in pixels,
 * edges and dividers on, and no bottom padding; callers change its public fields before build
 * copies them.
 */
package garteto.profile;

import android.content.res.Resources;

/**
 * Spacing of a list: between items, at the edges, below the last item, and dividers.
 */
public final class RecyclerMeasures {
    public final int spacing;
    public final boolean includeEdge;
    public final int bottomPadding;
    public final boolean showDivider;

    RecyclerMeasures(Builder builder) {
        spacing = builder.spacing;
        includeEdge = builder.includeEdge;
        bottomPadding = builder.bottomPadding;
        showDivider = builder.showDivider;
    }

    public static final class Builder {
        public int spacing;
        public boolean includeEdge = true;
        public int bottomPadding;
        public boolean showDivider = true;

        public Builder(Resources resources) {
            // Density scales 8dp to pixels and the cast truncates, so a density of 1.33 gives
            // 10.64, stored as 10.
            spacing = (int) (8 * resources.getDisplayMetrics().density);
        }

        public RecyclerMeasures build() {
            return new RecyclerMeasures(this);
        }
    }
}
