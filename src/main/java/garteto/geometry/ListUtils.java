/*
 * Circular indexing into a list.
 */
package garteto.geometry;

import java.util.List;

public final class ListUtils {
    /** The element at index taken modulo the size, so -1 is the last one. */
    public static <T> T getWrapped(int index, List<T> list) {
        int size = list.size();
        // Adding size corrects Java's negative remainder: index -1 with size 3 gives ((-1 % 3) +
        // 3) % 3 = 2. An empty list throws ArithmeticException.
        return list.get(((index % size) + size) % size);
    }
}
