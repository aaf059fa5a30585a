/*
 * Euclidean distance between two points; hypot avoids overflow in the squares. Example: (0,0) to
 * (3,4) gives 5.
 */
package garteto.geometry;

public final class GeometryUtils {
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }
}
