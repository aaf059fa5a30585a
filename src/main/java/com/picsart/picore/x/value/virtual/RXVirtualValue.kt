/*
 * Subclasses each report one fixed port type; RXNode.outputValue picks the subclass from the
 * requested type.
 */
package com.picsart.picore.x.value.virtual

import com.picsart.picore.runtime.RType
import com.picsart.picore.x.RXNode

/**
 * A value in a graph: the output [port] of the node that makes it, or a graph input when [node]
 * is null.
 */
abstract class RXVirtualValue(@JvmField val node: RXNode?, @JvmField val port: String) {
    abstract val type: RType
}
