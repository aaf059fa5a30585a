package garteto.graph

import com.picsart.picore.RXGraph.Factory
import com.picsart.picore.runtime.Device
import com.picsart.picore.runtime.RType
import com.picsart.picore.x.RXNode
import com.picsart.picore.x.value.virtual.RXVirtualImageARGB8
import garteto.naming.GraphNaming
import garteto.rxvalue.IntInput
import garteto.rxvirtual.ImageValue
import garteto.rxvirtual.IntValue

/**
 * Conditional "If" graph nodes.
 */
object ConditionalNodes {
    /**
     * Select one of two values based on a condition.
     */
    @JvmStatic
    fun selectInt(cond: IntValue, onTrue: IntValue, onFalse: IntValue, device: Device): IntValue {
        // No stack-derived name is generated here, so every call passes the same empty name.
        return Factory.node(
            "", "If", -3183634723557484175L, arrayOf("cond", "true", "false"), listOf(cond, onTrue, onFalse), device
        ).outputValue("output", RType.Int)
    }

    /**
     * Select one of two images based on a condition.
     */
    @JvmStatic
    fun selectImage(cond: IntValue, onTrue: RXVirtualImageARGB8, onFalse: RXVirtualImageARGB8, name: String? = null): RXVirtualImageARGB8 {
        // The three "If" variants share port names and differ only by id and output type. The
        // condition comes first, then the true and false choices, in that order.
        return Factory.node(
            name ?: RXNode.generateName(GraphNaming.stackTrace()[2]), "If", -7961396228342131821L, arrayOf("cond", "true", "false"), listOf(cond, onTrue, onFalse), Device.Unspecified
        ).outputValue("output", RType.Image_ARGB_8888)
    }

    /**
     * Select one of two Image_8 values based on a condition.
     */
    @JvmStatic
    fun selectImage8(cond: IntInput, onTrue: ImageValue, onFalse: ImageValue): ImageValue {
        // Here the condition is an IntInput rather than an IntValue, and the output is Image_8.
        return Factory.node(
            RXNode.generateName(Throwable().stackTrace[2]), "If", 4083772807395299794L, arrayOf("cond", "true", "false"), listOf(cond, onTrue, onFalse), Device.Unspecified
        ).outputValue("output", RType.Image_8)
    }

}
