/*
 * Keeps a color as hue, saturation and brightness floats and reports each real change as a packed
 * color int. Every component is a delegated property whose observer, after a write that alters the
 * value, rebuilds the int with toColor and passes it to listener. Setting several components in
 * turn fires one callback per changed component, each with the color as it stands then.
 */
package garteto.color

import android.graphics.Color
import androidx.annotation.ColorInt
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class HsvColor(@ColorInt color: Int) {

    /**
     * Each initializer unpacks the constructor color again; colorToHSV ignores alpha, so the input
     * alpha is lost.
     */
    var hue by HueObserver(hsvOf(color)[0], this)
    var saturation by SaturationObserver(hsvOf(color)[1], this)
    var brightness by BrightnessObserver(hsvOf(color)[2], this)
    var listener: ((color: Int) -> Unit)? = null

    /**
     * The result is always opaque because HSVToColor uses alpha 0xFF; e.g. hue 120, saturation 1,
     * brightness 1 gives 0xFF00FF00.
     */
    @ColorInt
    fun toColor(): Int =
        Color.HSVToColor(floatArrayOf(hue, saturation, brightness))

    private fun hsvOf(color: Int): FloatArray =
        floatArrayOf(0f, 0f, 0f).also { Color.colorToHSV(color, it) }

    class HueObserver(initialValue: Float, private val color: HsvColor)
        : ObservableProperty<Float>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Float,
            newValue: Float
        ) {
            if (oldValue.equals(newValue)) return
            color.listener?.invoke(color.toColor())
        }
    }

    class SaturationObserver(initialValue: Float, private val color: HsvColor)
        : ObservableProperty<Float>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Float,
            newValue: Float
        ) {
            if (oldValue.equals(newValue)) return
            color.listener?.invoke(color.toColor())
        }
    }

    class BrightnessObserver(initialValue: Float, private val color: HsvColor)
        : ObservableProperty<Float>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Float,
            newValue: Float
        ) {
            if (oldValue.equals(newValue)) return
            color.listener?.invoke(color.toColor())
        }
    }
}
