/*
 * The owner is stored but not used in lookups, so every scope resolves to the same instances.
 */
package garteto.di

/**
 * The lookup scope of one component. Lookups go to the process-wide ServiceLocator.
 */
class KoinScope(@JvmField val owner: Any) {
    fun <T> get(type: Class<T>): T = ServiceLocator.get(type)
}
