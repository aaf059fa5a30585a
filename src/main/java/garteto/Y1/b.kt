package garteto.Y1

import android.view.animation.Interpolator
import android.view.animation.PathInterpolator

/** The standard ease-in-out curve (fast out, slow in) used by the tab animations. */
class b : Interpolator by PathInterpolator(0.4f, 0f, 0.2f, 1f)
