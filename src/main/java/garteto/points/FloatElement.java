package garteto.points;

/** A value paired with the two floats shared by its list. */
public final class FloatElement implements Element {
    public final float first;
    public final float second;
    public final float value;

    public FloatElement(float first, float second, float value) {
        this.first = first;
        this.second = second;
        this.value = value;
    }
}
