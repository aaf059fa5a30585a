/*
 * x's raw bits fill the high half and y's the low half; masking y stops sign extension.
 */
package garteto.offsets;

/** Packs an offset the way garteto.geometry.Offset reads it. */
public final class OffsetFactory {
    public static long of(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
