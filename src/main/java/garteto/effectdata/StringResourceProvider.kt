/*
 * Adapts TextProvider to StringResolver, sending index lookups to nameAt and prefixed lookups to
 * joinWith with the key before the prefix.
 */
package garteto.effectdata

import garteto.text.TextProvider

class StringResourceProvider(val resService: TextProvider) : StringResolver {
    override fun getString(index: Int): String {
        return resService.nameAt(index)
    }

    override fun getPrefixedString(key: String, prefix: String): String {
        return resService.joinWith(key, prefix)
    }
}
