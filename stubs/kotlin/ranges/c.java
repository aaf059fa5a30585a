// Stands in for kotlin.ranges.IntRange (obfuscated as c): the ints first..last.
package kotlin.ranges;

import garteto.iterators.IntStepIterator;

import java.util.Iterator;

public final class c implements Iterable<Integer> {
    public final int first;
    public final int last;

    public c(int first, int last) {
        this.first = first;
        this.last = last;
    }

    /** The range's iterator (obfuscated name kept). */
    public IntStepIterator g() {
        return new IntStepIterator(first, last, 1);
    }

    @Override
    public Iterator<Integer> iterator() {
        return g();
    }
}
