/*
 * A single no-argument hook; implementers release what they hold in recycle.
 */
package garteto.holders;

/** A holder that frees what it holds (images, animations) when its view is recycled. */
public interface Recyclable {
    void recycle();
}
