package garteto.layout;

/** The result of measuring a layout. */
public interface LayoutResult {
}
