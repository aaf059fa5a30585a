/*
 * Carries a fixed public reference to one drawing screen, set when the holder is built.
 */
package garteto.drawing;

import com.socialin.android.photo.draw.DrawingActivityNew;

/** Gives tools the drawing screen that created them. */
public final class DrawingActivityHolder {
    public final DrawingActivityNew activity;

    public DrawingActivityHolder(DrawingActivityNew activity) {
        this.activity = activity;
    }
}
