/*
 * getKoin builds a new KoinScope on each call, owned by this component.
 */
package garteto.di

/**
 * A class that looks its dependencies up. By default its scope is tied to the instance.
 */
interface KoinComponent {
    fun getKoin(): KoinScope = KoinExtensions.scopeOf(this)
}
