/*
 * Builds plain resource-based status views for the same three empty states, with no screen sizing
 * and no settings lookup. Both network views are retry views that show a message string and a
 * retry label and call retryClick, while the tab view shows only a message. Each one gets
 * FrameLayout params that fill the width, wrap the height and center the view.
 */
package garteto.emptystate

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import garteto.search.ActionClickHandler
import garteto.statusview.StatusView

class ResourceEmptyStateFactory : EmptyStateFactory {

    override fun createNoNetworkView(context: Context, retryClick: () -> Unit): View =
            StatusView.createRetryView(
                    context,
                    R.string.views_no_network,
                    R.string.views_retry,
                    retryClick
            ).apply {
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER)
            }

    override fun createNetworkErrorView(context: Context, retryClick: () -> Unit): View =
            StatusView.createRetryView(
                    context,
                    R.string.views_network_error,
                    R.string.views_retry,
                    retryClick
            ).apply {
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER)
            }

    /**
     * The tab name, both flags and actionClick go unused here, and unlike the screen-sized factory
     * this one never returns null.
     */
    override fun createTabView(
            context: Context,
            tabName: String,
            isFirstTab: Boolean,
            isHorizontal: Boolean,
            actionClick: ActionClickHandler
    ): View =
            StatusView.createMessageView(
                    context,
                    R.string.profile_empty_state_title
            ).apply {
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER)
            }

}
