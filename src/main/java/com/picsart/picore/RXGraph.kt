/*
 * Records graph nodes as they are built. node() pairs each port name with its input, creates the
 * RXNode and appends it to whatever graph current holds at that moment. The result classes wrap
 * one built node and read its named outputs through RXNode.outputValue, typed Int or Image_8.
 */
package com.picsart.picore

import com.picsart.picore.runtime.Device
import com.picsart.picore.runtime.RType
import com.picsart.picore.x.RXNode
import garteto.rxvirtual.ImageValue
import garteto.rxvirtual.IntValue

/**
 * The nodes of one image graph, in the order they were built. The native engine runs them; here
 * the graph is only the app's bookkeeping.
 */
class RXGraph {
    @JvmField
    val nodes = mutableListOf<RXNode>()

    companion object Factory {
        /** The graph that node() adds to; start a fresh one for each graph built. */
        @JvmStatic
        var current = RXGraph()

        /** Adds one node; port names and input values are paired by position. */
        @JvmStatic
        fun node(name: String, opName: String, opId: Long, ports: Array<String>, inputs: List<Any>, device: Device): RXNode {
            // zip stops at the shorter list, so three ports with two inputs give two pairs and the
            // third port gets no input.
            val node = RXNode(name, opName, opId, ports.zip(inputs), device)
            current.nodes.add(node)
            return node
        }
    }

    /** The "MinMaxInt" node, read through its two outputs. */
    class MinMaxIntResult(@JvmField val node: RXNode) {
        val min: IntValue get() = node.outputValue("min", RType.Int)
        val max: IntValue get() = node.outputValue("max", RType.Int)
    }

    /** The "ShapeOf" node: width and height of its input image. */
    class ShapeOfResult(@JvmField val node: RXNode) {
        /**
         * Width and height are separate output ports of the same node, each created on first read.
         */
        val width: IntValue get() = node.outputValue("width", RType.Int)
        val height: IntValue get() = node.outputValue("height", RType.Int)
    }

    /** The "SplitChannels" node: one Image_8 per channel. */
    class SplitChannelsResult(@JvmField val node: RXNode) {
        fun channel(name: String): ImageValue = node.outputValue(name, RType.Image_8)
    }
}
