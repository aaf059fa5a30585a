// Stands in for Compose UI's NodeCoordinator: a layout node's coordinates, placed in the coordinator around it.
package androidx.compose.ui.node;

import garteto.geometry.Offset;
import garteto.geometry.Rect2;
import garteto.layout.Coordinates;
import garteto.offsets.OffsetFactory;

public class NodeCoordinator implements Coordinates {
    // The coordinator wrapping this one, or null for the outermost.
    public NodeCoordinator wrappedBy;
    // The parent layout's coordinates, or null at the root.
    public Coordinates parent;
    // Width in the high 32 bits, height in the low 32 bits.
    public long size;
    // Position in the wrapping coordinator (or the parent when there is none), in pixels.
    public float x;
    public float y;

    /**
     * Compose builds a coordinator from a layout node; here the size and offset are given
     * directly.
     */
    public NodeCoordinator(int width, int height, float x, float y) {
        this.size = ((long) width << 32) | (height & 0xFFFFFFFFL);
        this.x = x;
        this.y = y;
    }

    @Override
    public Coordinates getParentCoordinates() {
        return parent;
    }

    @Override
    public long getSize() {
        return size;
    }

    /** Position in the window: the sum of the positions out to the outermost coordinator. */
    public float[] positionInWindow() {
        // Only plain offsets are summed; Compose's positionInWindow also applies each layer's
        // transform, such as scale or rotation.
        float[] position = {x, y};
        Coordinates outer = wrappedBy != null ? wrappedBy : parent;
        if (outer != null) {
            float[] outerPosition = ((NodeCoordinator) outer).positionInWindow();
            position[0] += outerPosition[0];
            position[1] += outerPosition[1];
        }
        return position;
    }

    @Override
    public Rect2 localBoundingBoxOf(Coordinates source, boolean clipBounds) {
        float[] from = ((NodeCoordinator) source).positionInWindow();
        float[] to = positionInWindow();
        float left = from[0] - to[0];
        float top = from[1] - to[1];
        float right = left + (int) (source.getSize() >> 32);
        float bottom = top + (int) source.getSize();
        if (clipBounds) {
            float width = (int) (size >> 32);
            float height = (int) size;
            left = Math.max(0f, Math.min(width, left));
            right = Math.max(0f, Math.min(width, right));
            top = Math.max(0f, Math.min(height, top));
            bottom = Math.max(0f, Math.min(height, bottom));
        }
        return new Rect2(left, top, right, bottom);
    }

    @Override
    public long mapPosition(long offset) {
        float[] position = positionInWindow();
        return OffsetFactory.of(Offset.getX(offset) + position[0], Offset.getY(offset) + position[1]);
    }
}
