/*
 * Computes a layout node's rectangle relative to its parent or to the root of its coordinate tree.
 * findRootCoordinator climbs parent links to the topmost coordinates, then follows wrappedBy links
 * to the outermost NodeCoordinator. boundingBoxInRoot uses that root to clip the node's local box
 * to the root's size and map its corners. Sizes are packed longs with width in the high 32 bits
 * and height in the low 32.
 */
package garteto.layout;

import androidx.compose.ui.node.NodeCoordinator;

import garteto.geometry.Offset;
import garteto.geometry.Rect2;
import garteto.offsets.OffsetFactory;

import org.jetbrains.annotations.NotNull;

public final class NodeBounds {

    @NotNull
    public static final Rect2 boundsInParent(@NotNull Coordinates coordinates) {
        Coordinates parent = coordinates.getParentCoordinates();
        // Without a parent the box starts at the origin and takes the packed size, so a size with
        // high word 200 and low word 100 gives (0, 0, 200, 100).
        return parent != null ? parent.localBoundingBoxOf(coordinates, true)
                : new Rect2(0.0f, 0.0f, (int) (coordinates.getSize() >> 32), (int) (coordinates.getSize() & 4294967295L));
    }

    @NotNull
    public static final Coordinates findRootCoordinator(@NotNull Coordinates coordinates) {
        Coordinates root = coordinates;
        Coordinates parent = coordinates.getParentCoordinates();
        while (parent != null) {
            root = parent;
            parent = root.getParentCoordinates();
        }
        // Only a NodeCoordinator root has wrappedBy links to follow; any other root is returned as
        // found.
        if (root instanceof NodeCoordinator) {
            NodeCoordinator rootCoordinator = (NodeCoordinator) root;
            NodeCoordinator next = rootCoordinator.wrappedBy;
            while (next != null) {
                rootCoordinator = next;
                next = next.wrappedBy;
            }
            return rootCoordinator;
        }
        return root;
    }

    @NotNull
    public static final Rect2 boundingBoxInRoot(@NotNull NodeCoordinator nodeCoordinator) {
        Coordinates rootCoordinator = findRootCoordinator(nodeCoordinator);
        float rootWidth = (int) (rootCoordinator.getSize() >> 32);
        float rootHeight = (int) (rootCoordinator.getSize() & 4294967295L);
        Rect2 bounds = findRootCoordinator(nodeCoordinator).localBoundingBoxOf(nodeCoordinator, true);
        float left = bounds.left;
        float top = bounds.top;
        float right = bounds.right;
        float bottom = bounds.bottom;
        // Each edge is clamped into 0..rootWidth or 0..rootHeight, so left -10 and right 500 in a
        // 400-wide root become 0 and 400.
        if (left < 0.0f) {
            left = 0.0f;
        }
        if (left > rootWidth) {
            left = rootWidth;
        }
        if (top < 0.0f) {
            top = 0.0f;
        }
        if (top > rootHeight) {
            top = rootHeight;
        }
        if (right < 0.0f) {
            right = 0.0f;
        }
        if (right > rootWidth) {
            right = rootWidth;
        }
        if (bottom < 0.0f) {
            bottom = 0.0f;
        }
        if (bottom > rootHeight) {
            bottom = rootHeight;
        }
        // A box clamped to zero width or height yields Rect2.EMPTY. Otherwise each of the four
        // corners is mapped on its own, and the min and max of their coordinates give a box that
        // encloses all four, whatever order they land in.
        if (left != right && top != bottom) {
            long topLeft = rootCoordinator.mapPosition(OffsetFactory.of(left, top));
            long topRight = rootCoordinator.mapPosition(OffsetFactory.of(right, top));
            long bottomRight = rootCoordinator.mapPosition(OffsetFactory.of(right, bottom));
            long bottomLeft = rootCoordinator.mapPosition(OffsetFactory.of(left, bottom));
            return new Rect2(Math.min(Offset.getX(topLeft), Math.min(Offset.getX(topRight), Math.min(Offset.getX(bottomLeft), Offset.getX(bottomRight)))), Math.min(Offset.getY(topLeft), Math.min(Offset.getY(topRight), Math.min(Offset.getY(bottomLeft), Offset.getY(bottomRight)))), Math.max(Offset.getX(topLeft), Math.max(Offset.getX(topRight), Math.max(Offset.getX(bottomLeft), Offset.getX(bottomRight)))), Math.max(Offset.getY(topLeft), Math.max(Offset.getY(topRight), Math.max(Offset.getY(bottomLeft), Offset.getY(bottomRight)))));
        }
        return Rect2.EMPTY;
    }
}
