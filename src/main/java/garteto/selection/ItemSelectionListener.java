/*
 * Gets the item with true when it is picked and false when it is unpicked.
 */
package garteto.selection;

/** Told when an item of a selectable list is picked or unpicked. */
public interface ItemSelectionListener<T> {
    void onItemSelectionChanged(T item, boolean selected);
}
