/*
 * Describes image-related RXGraph nodes through Factory.node, feeding each named input port with
 * its matching argument. Each method either reads one typed output port or wraps the whole node in
 * ShapeOfResult or SplitChannelsResult. Node names come from index 2 of a stack trace, taken from
 * a new Throwable or from GraphNaming.stackTrace(), unless the caller supplies a non-null name.
 * shapeOfOptional delegates to shapeOf, so both build the same node type.
 */
package garteto.graph

import com.picsart.picore.RXGraph.Factory
import com.picsart.picore.RXGraph.ShapeOfResult
import com.picsart.picore.RXGraph.SplitChannelsResult
import com.picsart.picore.runtime.Device
import com.picsart.picore.runtime.RType
import com.picsart.picore.x.RXNode
import com.picsart.picore.x.value.virtual.RXVirtualImageARGB8
import garteto.naming.GraphNaming
import garteto.rxvalue.IntInput
import garteto.rxvalue.ImageSource
import garteto.rxvirtual.FloatValue
import garteto.rxvirtual.ImageInput
import garteto.rxvirtual.ImageValue
import garteto.rxvirtual.IntValue

/**
 * Image graph nodes; a node without a given name is named after the caller's stack frame.
 */
object RXGraphOps {
    @JvmStatic
    fun elementAt(input: ImageInput, index: IntInput): FloatValue {
        return Factory.node(
            RXNode.generateName(Throwable().stackTrace[2]), "At", 8461436394404227710L, arrayOf("input", "index"), listOf(input, index), Device.Unspecified
        ).outputValue("output", RType.Float)
    }

    @JvmStatic
    fun maxImageDimension(name: String? = null): IntValue {
        // Has no inputs, so the port-name array and value list are empty. Its output port is
        // called dimension rather than output.
        return Factory.node(
            name ?: RXNode.generateName(GraphNaming.stackTrace()[2]), "MaxImageDimension", -1496842845605227791L, arrayOf<String>(), listOf(), Device.Unspecified
        ).outputValue("dimension", RType.Int)
    }

    @JvmStatic
    fun mergeChannels(r: ImageValue, g: ImageValue, b: ImageValue, a: ImageValue): RXVirtualImageARGB8 {
        // The name is always generated via GraphNaming.stackTrace() because there is no name
        // parameter. The four ImageValue inputs feed ports r, g, b and a, and the result is read
        // as Image_ARGB_8888.
        return Factory.node(
            RXNode.generateName(GraphNaming.stackTrace()[2]), "MergeChannels", -7980233213742815145L, arrayOf("r", "g", "b", "a"), listOf(r, g, b, a), Device.Unspecified
        ).outputValue("output", RType.Image_ARGB_8888)
    }

    @JvmStatic
    fun shapeOf(input: RXVirtualImageARGB8, name: String?, device: Device): ShapeOfResult {
        return ShapeOfResult(
            Factory.node(
                name ?: RXNode.generateName(GraphNaming.stackTrace()[2]), "ShapeOf", 3447655288219551529L, arrayOf("input"), listOf(input), device
            )
        )
    }

    @JvmStatic
    fun shapeOfOptional(argb: RXVirtualImageARGB8, name: String? = null): ShapeOfResult = shapeOf(argb, name, Device.Unspecified)

    @JvmStatic
    fun slice(source: ImageSource, x: IntInput, y: IntInput, width: IntInput, height: IntInput): RXVirtualImageARGB8 {
        // The region's x, y, width and height are IntInput graph values, not plain Ints, and are
        // wired into the node like the source.
        return Factory.node(
            RXNode.generateName(Throwable().stackTrace[2]), "Slice", 442296481950710788L, arrayOf("source", "x", "y", "width", "height"), listOf(source, x, y, width, height), Device.Unspecified
        ).outputValue("output", RType.Image_ARGB_8888)
    }

    @JvmStatic
    fun splitChannels(input: RXVirtualImageARGB8): SplitChannelsResult {
        return SplitChannelsResult(
            Factory.node(
                RXNode.generateName(Throwable().stackTrace[2]), "SplitChannels", 2974423986932059102L, arrayOf("input"), listOf(input), Device.Unspecified
            )
        )
    }

}
