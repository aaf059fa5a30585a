/*
 * Describes typed binary-operation nodes in an RXGraph through Factory.node. Each method passes
 * the operator type, a fixed per-method constant, the input ports x and y with their operands, and
 * a device. It then reads the typed output port back as the result. Most methods name the node
 * from index 2 of a fresh Throwable's stack trace and use Device.Unspecified. divInt and greater
 * accept an explicit name and device instead.
 */
package garteto.graph

import com.picsart.picore.RXGraph.Factory
import com.picsart.picore.RXGraph.MinMaxIntResult
import com.picsart.picore.runtime.Device
import com.picsart.picore.runtime.RType
import com.picsart.picore.x.RXNode
import garteto.naming.GraphNaming
import garteto.rxvirtual.FloatValue
import garteto.rxvirtual.IntValue

/**
 * Arithmetic graph nodes; a node without a given name is named after the caller's stack frame.
 */
object ArithmeticNodes {
    @JvmStatic
    fun addFloat(x: FloatValue, y: FloatValue): FloatValue {
        // Add and Div exist in Float and Int forms. The two forms differ only in the constant and
        // in the RType read from the output port.
        return Factory.node(
            RXNode.generateName(Throwable().stackTrace[2]), "Add", -616054544375971542L, arrayOf("x", "y"), listOf(x, y), Device.Unspecified
        ).outputValue("output", RType.Float)
    }

    @JvmStatic
    fun addInt(x: IntValue, y: IntValue): IntValue {
        return Factory.node(
            RXNode.generateName(Throwable().stackTrace[2]), "Add", -8404379351758782767L, arrayOf("x", "y"), listOf(x, y), Device.Unspecified
        ).outputValue("output", RType.Int)
    }

    @JvmStatic
    fun divInt(x: IntValue, y: IntValue, name: String?, device: Device): IntValue {
        return Factory.node(
            name ?: RXNode.generateName(GraphNaming.stackTrace()[2]), "Div", 5921207567242088668L, arrayOf("x", "y"), listOf(x, y), device
        ).outputValue("output", RType.Int)
    }

    @JvmStatic
    fun divFloat(x: FloatValue, y: FloatValue): FloatValue {
        return Factory.node(
            RXNode.generateName(Throwable().stackTrace[2]), "Div", -5257692223786929729L, arrayOf("x", "y"), listOf(x, y), Device.Unspecified
        ).outputValue("output", RType.Float)
    }

    @JvmStatic
    fun greater(x: IntValue, y: IntValue, name: String?, device: Device): IntValue {
        return Factory.node(
            name ?: RXNode.generateName(GraphNaming.stackTrace()[2]), "Greater", 578335749659359468L, arrayOf("x", "y"), listOf(x, y), device
        ).outputValue("output", RType.Int)
    }

    @JvmStatic
    fun minMaxInt(x: IntValue, y: IntValue): MinMaxIntResult {
        // No output port is read here. The whole node is handed to MinMaxIntResult.
        return MinMaxIntResult(
            Factory.node(
                RXNode.generateName(Throwable().stackTrace[2]), "MinMaxInt", 7352388862522866575L, arrayOf("x", "y"), listOf(x, y), Device.Unspecified
            )
        )
    }

    @JvmStatic
    fun multiply(x: IntValue, y: IntValue): IntValue {
        return Factory.node(
            RXNode.generateName(Throwable().stackTrace[2]), "Mul", 7004040757761201105L, arrayOf("x", "y"), listOf(x, y), Device.Unspecified
        ).outputValue("output", RType.Int)
    }

    @JvmStatic
    fun subtract(x: IntValue, y: IntValue): IntValue {
        return Factory.node(
            RXNode.generateName(Throwable().stackTrace[2]), "Sub", 7546272918392920048L, arrayOf("x", "y"), listOf(x, y), Device.Unspecified
        ).outputValue("output", RType.Int)
    }

}
