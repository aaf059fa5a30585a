/*
 * Unpacks the two float halves of a packed long.
 */
package garteto.geometry;

/** Reads an offset packed in a long: x in the high 32 bits, y in the low, as float bits. */
public final class Offset {
    public static float getX(long packed) {
        // The shift moves the high 32 bits down, and the int cast keeps exactly those bits.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getY(long packed) {
        // The int cast drops the high half and leaves the y bits.
        return Float.intBitsToFloat((int) packed);
    }
}
