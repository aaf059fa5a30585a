/*
 * Graph value for four-channel 8-bit images: its type is always Image_ARGB_8888, and it serves as
 * both an image source and an image input.
 */
package com.picsart.picore.x.value.virtual

import com.picsart.picore.runtime.RType
import com.picsart.picore.x.RXNode
import garteto.rxvalue.ImageSource
import garteto.rxvirtual.ImageInput

/** A four-channel 8-bit image value. */
class RXVirtualImageARGB8(node: RXNode?, port: String) : RXVirtualValue(node, port), ImageSource, ImageInput {
    override val type: RType get() = RType.Image_ARGB_8888
}
