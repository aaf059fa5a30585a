/*
 * Checks that the graph helpers append nodes to the current RXGraph in call order and wire each
 * node's named input ports to the values passed in. The @Before method installs a fresh graph for
 * every test, so node indices such as 0, 1 and 2 count only the nodes that test builds. The last
 * test checks how nodes built without a name get one.
 */
package garteto.editor;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.picsart.picore.RXGraph;
import com.picsart.picore.runtime.Device;
import com.picsart.picore.runtime.RType;
import com.picsart.picore.x.RXNode;
import com.picsart.picore.x.value.virtual.RXVirtualImageARGB8;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import garteto.graph.ArithmeticNodes;
import garteto.graph.ConditionalNodes;
import garteto.graph.RXGraphOps;
import garteto.rxvirtual.ImageValue;
import garteto.rxvirtual.IntValue;
import kotlin.Pair;

public class GraphNodesTest {
    private final IntValue zero = new IntValue(null, "zero");

    @Before
    public void freshGraph() {
        // Replacing the current graph before each test keeps node lists from piling up across
        // tests; otherwise earlier nodes would shift the indices asserted below.
        RXGraph.setCurrent(new RXGraph());
    }

    @Test
    public void greaterFeedsSelectImage8WithPortsPairedInOrder() {
        IntValue dim = RXGraphOps.maxImageDimension("dim");
        IntValue cond = ArithmeticNodes.greater(dim, zero, "tooBig", Device.GPU);
        ImageValue a = new ImageValue(null, "a"), b = new ImageValue(null, "b");
        ImageValue out = ConditionalNodes.selectImage8(cond, a, b);

        List<RXNode> nodes = RXGraph.getCurrent().nodes;
        // maxImageDimension added node 0, greater node 1 and selectImage8 node 2, matching the
        // order of the calls above.
        RXNode greater = nodes.get(1), select = nodes.get(2);
        assertSame(dim, nodes.get(0).outputs.get("dimension"));
        assertEquals("tooBig", greater.name);
        assertEquals(Device.GPU, greater.device);
        // Inputs are an ordered list of port-name/value pairs, so this equality also checks that x
        // comes before y.
        assertEquals(asList(new Pair<>("x", dim), new Pair<>("y", zero)), greater.inputs);
        assertSame(greater, cond.node);
        assertEquals(4083772807395299794L, select.opId);
        // The select node pairs cond, true and false with its three arguments in that order, so
        // swapping a and b in the call would fail here.
        assertEquals(asList(new Pair<>("cond", cond), new Pair<>("true", a), new Pair<>("false", b)), select.inputs);
        assertSame(select, out.node);
        assertEquals(RType.Image_8, out.getType());
    }

    @Test
    public void shapeOfFeedsSlice() {
        RXVirtualImageARGB8 image = new RXVirtualImageARGB8(null, "image");
        RXGraph.ShapeOfResult shape = RXGraphOps.shapeOf(image, "shape", Device.CPU);
        // slice takes the image, two offsets, and the width and height produced by the shape node:
        // five inputs, with width at index 3 and height at index 4.
        RXVirtualImageARGB8 cut = RXGraphOps.slice(image, zero, zero, shape.getWidth(), shape.getHeight());
        RXNode slice = RXGraph.getCurrent().nodes.get(1);
        assertSame(slice, cut.node);
        assertEquals(new Pair<>("width", shape.getWidth()), slice.inputs.get(3));
        // The height input is checked by its producer rather than by equality: it must be an
        // output of the shapeOf node.
        assertSame(shape.node, ((IntValue) slice.inputs.get(4).getSecond()).node);
    }

    @Test
    public void unnamedNodesTakeTheCallersFrame() {
        // The names come from the frame that called buildUnnamed, so every node's name starts with
        // this test's class and method, followed by a colon.
        buildUnnamed();
        // Index 2 is the frame that called the helper, whether the op reads the stack itself or through GraphNaming.
        for (RXNode node : RXGraph.getCurrent().nodes) {
            assertTrue(node.name, node.name.startsWith("GraphNodesTest.unnamedNodesTakeTheCallersFrame:"));
        }
    }

    /**
     * Calls three arithmetic helpers with no name argument, or a null one for divInt, so each
     * helper has to derive its node name itself.
     */
    private void buildUnnamed() {
        ArithmeticNodes.addInt(zero, zero);
        ArithmeticNodes.divInt(zero, zero, null, Device.CPU);
        ArithmeticNodes.subtract(zero, zero);
    }
}
