/*
 * Bundles the border, font, gradient flag and both colours that TextOverlay's constructor takes.
 */
package com.picsart.studio.brushlib.textart;

import android.graphics.Typeface;

/** How text drawn along a stroke looks. */
public final class DrawTextStyle {
    public boolean hasBorder;
    // The font; null is the default one.
    public Typeface textStyleData;
    public boolean hasGradient;
    public int fillColor;
    public int gradientColor;
}
