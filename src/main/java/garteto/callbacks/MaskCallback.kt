/*
 * A mask-ready callback whose body is picked by id; the owner is cast to the type that body needs.
 */
package garteto.callbacks

import android.graphics.Bitmap
import com.beautify.studio.impl.common.presentation.BeautifyBaseViewModel

/** Mask-done callbacks; [id] picks the body. */
class MaskCallback(private val owner: Any, private val id: Int) : (Bitmap) -> Unit {
    override fun invoke(mask: Bitmap) {
        // Only id 16 has a body, and a null progress holder makes it do nothing. Any other id
        // throws.
        when (id) {
            // WrinkleFixViewModel: the mask reached the graph, so the progress it showed ends.
            16 -> (owner as BeautifyBaseViewModel).progressLiveDataHolder?.hideProgress()
            else -> throw IllegalArgumentException("No callback $id")
        }
    }
}
