/*
 * Holds the process's current user in one volatile field that sign-in and sign-out replace whole,
 * so a reader on any thread sees either the old user or the new one.
 */
package com.picsart.user.userstate

import com.picsart.user.model.ViewerUser

/**
 * The signed-in user of this process. A guest (id 0) until someone signs in.
 */
class UserStateSingleton private constructor() {
    @Volatile
    var user: ViewerUser = ViewerUser()
        private set

    /** Registered means a signed-in account with a real id. */
    fun isRegistered(): Boolean = user.id > 0

    fun signIn(signedIn: ViewerUser) {
        user = signedIn
    }

    fun signOut() {
        // A fresh guest with id 0, so isRegistered turns false.
        user = ViewerUser()
    }

    companion object {
        private val instance = UserStateSingleton()

        @JvmStatic
        fun getInstance(): UserStateSingleton = instance
    }
}
