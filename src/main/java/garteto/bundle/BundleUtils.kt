/*
 * Exposes core-ktx's bundleOf to Java callers as a static method.
 */
package garteto.bundle

import android.os.Bundle

object BundleUtils {
    /** A bundle of the pairs, as core-ktx's bundleOf builds it. */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
