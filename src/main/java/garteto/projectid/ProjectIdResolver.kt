/*
 * Reads the destination id from the extras of the activity's intent; it is 0 when the extra is
 * missing.
 */
package garteto.projectid

import android.app.Activity
import android.content.Context

object ProjectIdResolver {
    const val EXTRA_DESTINATION_ID = "destination_id"

    /** The destination id the screen was opened with; throws when the context is no activity. */
    @JvmStatic
    fun resolveId(context: Context): Int = (context as Activity).intent.getIntExtra(EXTRA_DESTINATION_ID, 0)
}
