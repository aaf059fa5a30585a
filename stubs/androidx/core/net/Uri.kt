// Stand-in for androidx.core.net Uri extensions (core-ktx).
package androidx.core.net

import android.net.Uri

fun String.toUri(): Uri = Uri.parse(this)
