/*
 * Two string lookups: one by numeric position, and one by a key together with a prefix.
 */
package garteto.effectdata

/** Effect names by index and prefixed keys (not the text package's StringResolver). */
interface StringResolver {
    fun getString(index: Int): String

    fun getPrefixedString(key: String, prefix: String): String
}
