/*
 * The companion passed in picks the overload, which wraps that type's of(name) result in a
 * StyleValue or a LayoutValue.
 */
package garteto.resolvers

import garteto.models.LayoutValue
import garteto.models.LayoutValueType
import garteto.models.StyleValue
import garteto.models.StyleValueType

/** Turns the style and layout names of a config into their values. */
object ValueResolver {
    fun resolve(type: StyleValueType.Companion, name: String?): StyleValue = StyleValue(type.of(name))

    fun resolve(type: LayoutValueType.Companion, name: String?): LayoutValue = LayoutValue(type.of(name))
}
