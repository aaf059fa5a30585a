package garteto.points;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class PointList implements IndexedSource {

    @NotNull
    public final ArrayList<FloatElement> items;

    /**
     * Builds one FloatElement per index of array; each pairs the shared first and second
     * with that index's value from array.
     */
    public PointList(float first, float second, FloatVector array) {
        ArrayList<FloatElement> list = new ArrayList<>(array.size());
        for (int index = 0; index < array.size(); index++) {
            list.add(new FloatElement(first, second, array.get(index)));
        }
        this.items = list;
    }

    @Override // garteto.points.IndexedSource
    public final Element get(int index) {
        return this.items.get(index);
    }
}
