/*
 * An immutable effect entry; withIconName returns a copy with only the shown name replaced and
 * leaves the given item unchanged.
 */
package garteto.effectmodel

/** One effect of a tool; [iconKey] as the server sends it, [iconName] as the app shows it. */
data class EffectItem(val iconKey: String?, val iconName: String? = null) {
    companion object {
        @JvmStatic
        fun withIconName(iconName: String?, item: EffectItem): EffectItem = item.copy(iconName = iconName)
    }
}
