/*
 * Reads its own generic argument at construction.
 */
package garteto.json

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Captures T from the subclass's generic supertype, so the full type survives erasure (for Gson). */
abstract class TypeReference<T> {
    /**
     * Must be subclassed with a concrete type, for example object : TypeReference<List<String>>()
     * {}; a raw subclass fails this cast.
     */
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
