/*
 * Keys each provider by its runtime class, so a second provider of the same class replaces the
 * first. get finds only an exact class match and otherwise returns null.
 */
package com.picsart.social.auth.core

import androidx.fragment.app.Fragment

/** The sign-in providers set up so far, one per provider class; they are app-wide. */
object AuthProviders {
    private val providers = LinkedHashMap<Class<*>, Any>()

    @JvmStatic
    fun register(fragment: Fragment, provider: Any) {
        providers[provider.javaClass] = provider
    }

    @JvmStatic
    fun <T> get(type: Class<T>): T? = type.cast(providers[type])
}
