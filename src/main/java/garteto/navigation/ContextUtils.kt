/*
 * Static helper that gives Java callers a fragment's host activity as a plain Activity.
 */
package garteto.navigation

import android.app.Activity
import androidx.fragment.app.Fragment

object ContextUtils {
    /** The fragment's activity; throws IllegalStateException when it is not attached. */
    @JvmStatic
    fun from(fragment: Fragment): Activity = fragment.requireActivity()
}
