/*
 * Writes a point into a reused PointF: with divisor 2, y1 = 10 and y2 = 30 give out = (midX, 20).
 */
package unnamed;

import android.graphics.PointF;

public final class PointUtils {
    /** Sets out to (midX, (y1 + y2) / divisor): the caller has already averaged x. */
    public static void setMidpoint(float y1, float y2, float divisor, float midX, PointF out) {
        out.set(midX, (y1 + y2) / divisor);
    }
}
