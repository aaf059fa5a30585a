/*
 * Immutable pairing of an EffectItem with its category name, exposed as an EffectHolder.
 */
package garteto.effectdata

import garteto.effect.EffectHolder
import garteto.effectmodel.EffectItem

data class MakeUpEffectItemHolder(
    val categoryName: String,
    val effectItem: EffectItem
) : EffectHolder
