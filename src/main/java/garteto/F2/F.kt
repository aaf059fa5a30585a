package garteto.F2

import android.animation.TimeInterpolator
import android.transition.Transition
import android.view.View

/** A transition description: its target views (f), interpolator (d_3) and duration in ms (c_3). */
abstract class F {
    @JvmField
    val f = ArrayList<View>()

    @JvmField
    var d_3: TimeInterpolator? = null

    @JvmField
    var c_3: Long = -1

    /** The platform transition this stands for. */
    abstract fun create(): Transition

    fun toTransition(): Transition = create().also { transition ->
        f.forEach { transition.addTarget(it) }
        d_3?.let { transition.interpolator = it }
        if (c_3 >= 0) transition.duration = c_3
    }
}
