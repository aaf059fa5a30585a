package garteto.layout;

import garteto.geometry.Rect2;

/** A laid out node's coordinates. */
public interface Coordinates {
    /** The parent layout's coordinates, or null at the root. */
    Coordinates getParentCoordinates();

    /** Width in the high 32 bits, height in the low 32 bits. */
    long getSize();

    /** The source's box in these coordinates, clipped to this box when clipBounds. */
    Rect2 localBoundingBoxOf(Coordinates source, boolean clipBounds);

    /** Maps a packed local offset to the window. */
    long mapPosition(long offset);
}
