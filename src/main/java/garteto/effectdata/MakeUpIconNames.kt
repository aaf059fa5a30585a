/*
 * Renames makeup icon keys on an EffectTool. mapIconName translates one key through ICON_NAME_MAP,
 * and mapToolIcons applies it to every category and rebuilds each category's item list.
 */
package garteto.effectdata

import garteto.effectmodel.EffectItem
import garteto.effectmodel.EffectTool

object MakeUpIconNames {

    // Old makeup icon keys mapped to their current icon names; other keys pass through unchanged.
    @JvmField
    val ICON_NAME_MAP = mapOf(
        "ic_makeup_none" to "icon_none",
        "ic_contours" to "icon_face_contour",
        "ic_eyeshadow" to "icon_eyes_shadow",
        "ic_lip_color" to "icon_lips_color",
        "ic_highlights" to "icon_face_highlight",
        "ic_eyeliner" to "icon_eye_liner",
        "ic_eyelashes" to "icon_lashes",
        "ic_freckles" to "icon_freckles",
        "ic_blush" to "icon_blush"
    )

    @JvmStatic
    fun mapIconName(rawIconName: String?): String? {
        // Null and empty keys both give null, so an empty key never reaches the map.
        if (rawIconName.isNullOrEmpty()) return null
        return ICON_NAME_MAP.getOrDefault(rawIconName, rawIconName)
    }

    @JvmStatic
    fun mapToolIcons(tool: EffectTool) {
        for (category in tool.categories) {
            // A category whose iconKey is null or empty gets a null icon name.
            category.setIconName(mapIconName(category.iconKey))
            
            val items = category.items.map { item ->
                val mapped = mapIconName(item.iconKey) ?: item.iconKey
                EffectItem.withIconName(mapped, item)
            }
            // Assigns the newly built list back, replacing the category's previous item list.
            category.items = items
        }
    }
}
