/*
 * The default get hands lookups to ServiceLocator, so implementers need add nothing.
 */
package garteto.di

/** Hands view models their dependencies; lookups go to the ServiceLocator. */
interface DiProvider {
    fun <T> get(type: Class<T>): T = ServiceLocator.get(type)
}
