// Stand-in for com.facebook.drawee.generic RoundingParams: corner radius and overlay colour of an
// image.
package com.facebook.drawee.generic;

public class RoundingParams {
    float cornerRadius;
    int overlayColor;

    public static RoundingParams fromCornersRadius(float radius) {
        RoundingParams params = new RoundingParams();
        params.cornerRadius = radius;
        return params;
    }

    /** The colour painted outside the rounded corners. */
    public RoundingParams setOverlayColor(int color) {
        // Nothing here draws this colour, unlike Fresco's overlay rounding.
        overlayColor = color;
        return this;
    }
}
