/*
 * Holds the screen state in a flow typed Any that starts as State(null), the root, so readers must
 * check that the value is a State.
 */
package com.picsart.userProjects.internal.files.store

import kotlinx.coroutines.flow.MutableStateFlow

/** The files screen's store; its state is a [State] once the screen knows where it is. */
class UserFilesStore {
    @JvmField
    val state = MutableStateFlow<Any>(State(null))

    /** [currentFolderId] is null at the root. */
    data class State(val currentFolderId: String?)
}
