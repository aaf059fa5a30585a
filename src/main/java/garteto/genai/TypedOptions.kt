/*
 * Groups a variant number, a type and two optional strings, all with defaults.
 */
package garteto.genai

class TypedOptions(
    val variant: Int = 1,
    val type: String = "default",
    val tag: String? = null,
    val extra: String? = null
)
