/*
 * A virtual value at a node's port whose runtime type is always Float.
 */
package garteto.rxvirtual

import com.picsart.picore.runtime.RType
import com.picsart.picore.x.RXNode
import com.picsart.picore.x.value.virtual.RXVirtualValue

/** A Float graph value. */
class FloatValue(node: RXNode?, port: String) : RXVirtualValue(node, port) {
    override val type: RType get() = RType.Float
}
