package garteto.pair

import android.view.View

/** A view shared with the next screen and its transition name. */
data class SharedElementPair(val view: View?, val name: String)
