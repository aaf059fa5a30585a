/*
 * Checks small geometry helpers with fixed inputs: the polygon smoothness test, widening a 3 x 3
 * matrix to 4 x 4, building a point list from a float vector, and bounds of nested layout nodes.
 * For the node bounds, a child's rectangle is clipped to its parent, the root is found through the
 * parent and wrappedBy links, and the root's position is then added, with a shared empty rectangle
 * when nothing is left. Each test stands alone and shares no state.
 */
package garteto.drawing;

import static org.junit.Assert.*;

import android.graphics.PointF;

import androidx.compose.ui.node.NodeCoordinator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import garteto.geometry.Rect2;
import garteto.layout.NodeBounds;
import garteto.matrix.Matrix3x3To4x4;
import garteto.points.FloatElement;
import garteto.points.FloatVector;
import garteto.points.PointList;
import garteto.polygon.SmoothnessChecker;

@RunWith(RobolectricTestRunner.class)
public class GeometryTest {
    @Test
    public void smoothnessFailsOnlyAroundAnAlmostStraightCorner() {
        ArrayList<PointF> square = new ArrayList<>(Arrays.asList(new PointF(0, 0), new PointF(10, 0), new PointF(10, 10), new PointF(0, 10)));
        // A 90 degree corner at index 1 counts as smooth.
        assertTrue(SmoothnessChecker.isSmoothAround(1, square));
        // (10, 0.5) lies almost on the line from (0, 0) to (20, 0): its corner is about 174 degrees.
        ArrayList<PointF> flat = new ArrayList<>(Arrays.asList(new PointF(0, 0), new PointF(10, 0.5f), new PointF(20, 0), new PointF(10, 30)));
        assertFalse(SmoothnessChecker.isSmoothAround(1, flat));
        // Index 0, a neighbour of the nearly straight point at index 1, fails as well.
        assertFalse(SmoothnessChecker.isSmoothAround(0, flat));
        // The check leaves the points it reads unchanged.
        assertEquals(0.5f, flat.get(1).y, 0f);
    }

    @Test
    public void matrixIsWidenedAroundRowAndColumnTwo() {
        float[] out = new float[16];
        // The row-major 3 x 3 input is spread into 4 x 4 with a zero row and column put in at
        // index 2 and 1 on the diagonal. So input 3 lands at index 3, input 7 at 12 and input 9 at
        // 15.
        Matrix3x3To4x4.transform3x3To4x4(new float[] {1, 2, 3, 4, 5, 6, 7, 8, 9}, out);
        assertArrayEquals(new float[] {1, 2, 0, 3, 4, 5, 0, 6, 0, 0, 1, 0, 7, 8, 0, 9}, out, 0f);
        // Both sizes are checked, and the messages name the array found and the size expected.
        assertEquals("Input FloatArray size is 8 vs expected 9", assertThrows(Exception.class, () -> Matrix3x3To4x4.transform3x3To4x4(new float[8], out)).getMessage());
        assertEquals("Output FloatArray size is 9 vs expected 16", assertThrows(Exception.class, () -> Matrix3x3To4x4.transform3x3To4x4(new float[9], new float[9])).getMessage());
    }

    @Test
    public void pointListHasOneElementPerIndex() {
        // One element per value in the vector, each holding that value and the two shared floats
        // given first.
        PointList list = new PointList(1f, 2f, new FloatVector(3f, 4f, 5f));
        assertEquals(3, list.items.size());
        FloatElement last = (FloatElement) list.get(2);
        assertEquals(5f, last.value, 0f);
        assertEquals(1f, last.first, 0f);
        assertEquals(2f, last.second, 0f);
        // An empty vector gives an empty list.
        assertTrue(new PointList(0f, 0f, new FloatVector()).items.isEmpty());
    }

    @Test
    public void nodeBoundsAreClampedToTheRootAndMapped() {
        NodeCoordinator root = new NodeCoordinator(100, 100, 5, 5);
        NodeCoordinator outer = new NodeCoordinator(100, 100, 0, 0);
        outer.wrappedBy = root;
        // From the expected rectangles, the child spans 80..130 by -10..40 inside a 100 x 100
        // parent.
        NodeCoordinator child = new NodeCoordinator(50, 50, 80, -10);
        child.parent = outer;
        // The root is reached by going from child to parent, then from the outer node through
        // wrappedBy.
        assertSame(root, NodeBounds.findRootCoordinator(child));
        // Clipped to the parent: x 80..130 becomes 80..100 and y -10..40 becomes 0..40.
        assertRect(new Rect2(80, 0, 100, 40), NodeBounds.boundsInParent(child));
        // The root's own bounds in its parent start at the origin and leave out its 5, 5 position.
        assertRect(new Rect2(0, 0, 100, 100), NodeBounds.boundsInParent(root));
        // Clamped to 80..100 x 0..40, then moved by the root's window position (5, 5).
        assertRect(new Rect2(85, 5, 105, 45), NodeBounds.boundingBoxInRoot(child));
        child.x = 150;
        // At x 150 the child lies wholly outside the 100-wide parent, and the shared EMPTY
        // instance is returned.
        assertSame(Rect2.EMPTY, NodeBounds.boundingBoxInRoot(child));
    }

    /**
     * Compares the two rectangles by their text form.
     */
    static void assertRect(Rect2 expected, Rect2 actual) {
        assertEquals(expected.toString(), actual.toString());
    }
}
