package garteto.F2

import android.transition.TransitionManager
import android.view.ViewGroup

/** Starts transitions. */
object L {
    /** Animates the scene's next layout change with the given transition. */
    @JvmStatic
    fun a(sceneRoot: ViewGroup, transition: F) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition.toTransition())
    }
}
