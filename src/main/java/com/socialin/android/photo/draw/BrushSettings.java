/*
 * Holds a fixed list of eleven brushes and the index of the chosen one, which the drawing screen
 * sets and reads.
 */
package com.socialin.android.photo.draw;

import com.picsart.studio.brushlib.brush.Brush;
import com.picsart.studio.brushlib.brush.CompositeBrush;
import com.picsart.studio.brushlib.brush.LineBrush;
import com.picsart.studio.brushlib.brush.PatternBrush;
import com.picsart.studio.brushlib.brush.SegmentBrush;
import com.picsart.studio.brushlib.brush.ShapeBrush;
import com.picsart.studio.brushlib.brush.StampBrush;
import com.picsart.studio.brushlib.brush.TrailBrush;

import java.util.Arrays;
import java.util.List;

/** The brush catalogue of the drawing screen and which brush is chosen. */
public final class BrushSettings {
    /**
     * Fixed size: entries can be replaced but not added or removed.
     */
    public final List<Brush> brushes = Arrays.asList(
            new Brush(0, "pen"), new SegmentBrush("marker"), new Brush(2, "airbrush"),
            new Brush(4, "calligraphy"), new StampBrush("dots"), new PatternBrush("checks"),
            new Brush(7, "pencil"), new ShapeBrush("squares"), new LineBrush("lines"),
            new TrailBrush("trail"), new CompositeBrush("neon", 0));
    /**
     * Starts at 0, the first brush, and must stay within 0 to 10 or the lookups throw.
     */
    public int brushIndex;
    // Set when premium brushes were unlocked for this session without a subscription.
    public boolean premiumUnlocked;

    public boolean isPremiumUnlocked() {
        return premiumUnlocked;
    }

    /** Names the brush that led to the premium offer. */
    public String getPremiumSource() {
        // The brush's own getName decides the suffix, so index 1 gives "drawing_brush_" followed
        // by the marker brush's name.
        return "drawing_brush_" + brushes.get(brushIndex).getName();
    }
}
