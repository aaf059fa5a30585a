/*
 * Each action replaces the immutable State with an updated copy, starting from postChecked false.
 * The when is used as a value with no else branch, so a new action type needs its own branch
 * before this compiles.
 */
package com.picsart.nux.impl.presenter.posttopicsart

import androidx.fragment.app.Fragment
import garteto.nuxaction.PostToPicsartAction

/**
 * Onboarding step asking whether to post the first edit to the feed. Its state is reduced from
 * the actions sent to it.
 */
class PostToPicsartFragment : Fragment() {
    data class State(@JvmField val postChecked: Boolean = false)

    @JvmField
    var state = State()

    fun sendIntent(action: PostToPicsartAction) {
        state = when (action) {
            is PostToPicsartAction.CheckedChanged -> state.copy(postChecked = action.checked)
        }
    }

    companion object
}
