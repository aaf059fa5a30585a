package garteto.points;

import java.util.ArrayList;

import garteto.collections.CollectionSizes;

import org.jetbrains.annotations.NotNull;

public final class PointList implements IndexedSource {

    @NotNull
    public final ArrayList items;

    /**
     * Builds one FloatElement per index the range yields; each pairs the shared first and second
     * with that index's value from array.
     */
    public PointList(float first, float second, FloatVector array) {
        kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, array.size());
        ArrayList list = new ArrayList(CollectionSizes.sizeOrDefault(range, 10));
        kotlin.collections.IntIterator it = range.iterator();
        while (it.hasNext()) {
            int index = it.nextInt();
            list.add(new FloatElement(first, second, array.get(index)));
        }
        this.items = list;
    }

    @Override // garteto.points.IndexedSource
    public final Element get(int index) {
        // The constructor adds only FloatElement instances, and this cast relies on that staying
        // true for items.
        return (FloatElement) this.items.get(index);
    }
}
