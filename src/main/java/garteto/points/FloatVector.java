/*
 * Wraps a float array for reads; get throws ArrayIndexOutOfBoundsException outside 0 to size()-1.
 */
package garteto.points;

/** A fixed list of floats. */
public final class FloatVector {
    public final float[] values;

    /**
     * An explicitly passed array is kept as is, so later writes to it show here.
     */
    public FloatVector(float... values) {
        this.values = values;
    }

    public int size() {
        return values.length;
    }

    public float get(int index) {
        return values[index];
    }
}
