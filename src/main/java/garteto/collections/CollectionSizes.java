package garteto.collections;

import java.util.Collection;

public final class CollectionSizes {
    /** The size when the iterable is a collection, else the given guess. */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
