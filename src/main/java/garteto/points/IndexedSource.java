package garteto.points;

/** Items looked up by index. */
public interface IndexedSource {
    Element get(int index);
}
