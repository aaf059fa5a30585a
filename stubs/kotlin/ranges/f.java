// Stands in for kotlin.ranges.RangesKt (obfuscated as f); n is `until`.
package kotlin.ranges;

public final class f {
    /** The ints from start up to but not including end; empty when end <= start. */
    public static c n(int start, int end) {
        return new c(start, end - 1);
    }
}
