/*
 * Holds a shared scratch matrix and computes the angle between two vectors from their dot product.
 */
package garteto.geometry;

import android.graphics.PointF;

public final class Geometry {
    // Scratch 3x3 matrix values shared by geometry callers on the main thread.
    public static final float[] matrix = new float[9];

    /** Unsigned angle between two vectors, in radians (0..pi); 0 when one has no length. */
    public static double angleBetween(PointF a, PointF b) {
        double lengths = Math.hypot(a.x, a.y) * Math.hypot(b.x, b.y);
        if (lengths == 0.0) {
            return 0.0;
        }
        double cos = (a.x * b.x + a.y * b.y) / lengths;
        // The clamp stops rounding from pushing cos just past ±1, where acos would return NaN.
        // Example: (1,0) and (0,2) give cos 0, so the angle is pi/2.
        return Math.acos(Math.max(-1.0, Math.min(1.0, cos)));
    }
}
