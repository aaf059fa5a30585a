package garteto.layout;

/** What a layout measures: its content. */
public interface LayoutInput {
}
