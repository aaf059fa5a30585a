/*
 * Wraps scene-transition ActivityOptions built from the pairs that have a view; the private
 * constructor leaves makeOptions as the only way to build one.
 */
package garteto.transition

import android.app.Activity
import android.app.ActivityOptions
import android.util.Pair
import garteto.pair.SharedElementPair

/** Start options for a shared-element transition to the next activity. */
class ActivityOptionsHelper private constructor(@JvmField val options: ActivityOptions) {
    companion object {
        /** Pairs without a view are left out. */
        @JvmStatic
        fun makeOptions(activity: Activity, vararg pairs: SharedElementPair): ActivityOptionsHelper {
            // Each kept pair becomes an android.util.Pair of view and transition name, as the
            // platform call expects.
            val shared = pairs.filter { it.view != null }.map { Pair(it.view, it.name) }.toTypedArray()
            return ActivityOptionsHelper(ActivityOptions.makeSceneTransitionAnimation(activity, *shared))
        }
    }
}
