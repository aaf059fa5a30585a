/*
 * Creates a new scope object on every call; none is cached.
 */
package garteto.di

object KoinExtensions {
    @JvmStatic
    fun scopeOf(component: Any): KoinScope = KoinScope(component)
}
