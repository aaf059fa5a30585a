/*
 * Contract for the views that replace content. Both error views take a retry callback. The tab
 * view also gets the tab name, first-tab and orientation flags and an action handler, and it may
 * return null.
 */
package garteto.emptystate

import android.content.Context
import android.view.View
import garteto.search.ActionClickHandler

/** Builds the views shown in place of content: offline, failed load, or an empty tab. */
interface EmptyStateFactory {
    fun createNoNetworkView(context: Context, retryClick: () -> Unit): View

    fun createNetworkErrorView(context: Context, retryClick: () -> Unit): View

    fun createTabView(
        context: Context,
        tabName: String,
        isFirstTab: Boolean,
        isHorizontal: Boolean,
        actionClick: ActionClickHandler
    ): View?
}
