package garteto.F2

import android.transition.ChangeBounds
import android.transition.Transition

/** Animates changes of the targets' bounds. */
class c : F() {
    override fun create(): Transition = ChangeBounds()
}
