/*
 * A graph node keeps its inputs from creation and makes output values lazily. outputValue creates
 * the value for a port on first request, choosing its class from the requested type, and caches it
 * by port name so later reads return that same object.
 */
package com.picsart.picore.x

import com.picsart.picore.runtime.Device
import com.picsart.picore.runtime.RType
import com.picsart.picore.x.value.virtual.RXVirtualImageARGB8
import com.picsart.picore.x.value.virtual.RXVirtualValue
import garteto.rxvirtual.FloatValue
import garteto.rxvirtual.ImageValue
import garteto.rxvirtual.IntValue

/** One op of a graph: its inputs as (port, value) pairs, and the outputs read from it so far. */
class RXNode(
    @JvmField val name: String,
    @JvmField val opName: String,
    @JvmField val opId: Long,
    @JvmField val inputs: List<Pair<String, Any>>,
    @JvmField val device: Device
) {
    @JvmField
    val outputs = linkedMapOf<String, RXVirtualValue>()

    /** The value on an output port, typed by the port's type; the same port gives the same value. */
    @Suppress("UNCHECKED_CAST")
    fun <T : RXVirtualValue> outputValue(port: String, type: RType): T = outputs.getOrPut(port) {
        // The type counts only on the first request; a later call for that port with another type
        // gets the cached value, and the unchecked cast may then fail at the caller.
        when (type) {
            RType.Int -> IntValue(this, port)
            RType.Float -> FloatValue(this, port)
            RType.Image_8 -> ImageValue(this, port)
            RType.Image_ARGB_8888 -> RXVirtualImageARGB8(this, port)
        }
    } as T

    companion object {
        /** Names a node after the frame that built it, e.g. "Filters.apply:42". */
        @JvmStatic
        fun generateName(frame: StackTraceElement): String =
            frame.className.substringAfterLast('.') + "." + frame.methodName + ":" + frame.lineNumber
    }
}
