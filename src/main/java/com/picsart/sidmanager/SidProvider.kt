/*
 * Keeps a random UUID string in a state flow, and every reader sees the same current value.
 */
package com.picsart.sidmanager

import kotlinx.coroutines.flow.MutableStateFlow
import java.util.UUID

/** The id of this app session, made at first use and shared by every analytics caller. */
object SidProvider {
    @JvmField
    val current = MutableStateFlow(UUID.randomUUID().toString())
}
