/*
 * Loads a drawable with an optional theme, giving null for an unknown id.
 */
package garteto.resources

import android.content.res.Resources
import android.graphics.drawable.Drawable

/** Resource reads that give null instead of throwing. */
object ResourceCompatUtils {
    object DrawableLoader {
        @JvmStatic
        fun getDrawable(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? =
            try {
                resources.getDrawable(id, theme)
            } catch (e: Resources.NotFoundException) {
                null
            }
    }
}
