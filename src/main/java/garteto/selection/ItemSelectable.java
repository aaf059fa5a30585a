/*
 * Lets selection code read an item by its position and tag the analytics source.
 */
package garteto.selection;

/** A list whose items can be picked one by one in selection mode. */
public interface ItemSelectable<T> {
    T getImageItemAt(int position);

    /** The analytics source name of selections made in this list. */
    String getSourceName();
}
