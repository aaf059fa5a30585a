/*
 * ImageListener declares no methods; it only marks listener types.
 */
package garteto.nF;

/**
 * Something that shows images and takes a listener for them (a feed, a grid).
 */
public interface ImageOwner {

    interface ImageListener {
    }
}
