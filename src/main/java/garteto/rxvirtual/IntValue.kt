/*
 * A virtual value at a node's port whose runtime type is always Int, passing node and port on to
 * RXVirtualValue.
 */
package garteto.rxvirtual

import com.picsart.picore.runtime.RType
import com.picsart.picore.x.RXNode
import com.picsart.picore.x.value.virtual.RXVirtualValue
import garteto.rxvalue.IntInput

/** An Int graph value; it may stand wherever an int-valued [IntInput] is read (sizes, indices, conditions). */
class IntValue(node: RXNode?, port: String) : RXVirtualValue(node, port), IntInput {
    override val type: RType get() = RType.Int
}
