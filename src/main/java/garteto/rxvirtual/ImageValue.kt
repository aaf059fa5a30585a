/*
 * A virtual value at a node's port typed Image_8; as an ImageInput, it can be passed wherever an
 * image is read.
 */
package garteto.rxvirtual

import com.picsart.picore.runtime.RType
import com.picsart.picore.x.RXNode
import com.picsart.picore.x.value.virtual.RXVirtualValue

/** A one-channel 8-bit image value (a mask or a single channel). */
class ImageValue(node: RXNode?, port: String) : RXVirtualValue(node, port), ImageInput {
    override val type: RType get() = RType.Image_8
}
