/*
 * Every page goes through page, which builds a NetworkStateView, binds its texts and action, and
 * optionally darkens it. Each public factory passes a non-null action, so every page shows the
 * retry-labelled button, including the connected-empty page, whose action is a refresh.
 */
package garteto.networkview

import android.content.Context
import android.graphics.Color
import mutnauq.sucof.nevird.R

/**
 * Builds the state pages shown instead of a list: offline, network error and connected but empty.
 * Width and height are the page size in px.
 */
object NetworkStateViewFactory {
    /** [dark] gives light text on a dark page. */
    @JvmStatic
    fun createOffline(context: Context, width: Int, height: Int, dark: Boolean, retry: () -> Unit): NetworkStateView =
        page(context, width, height, dark, R.string.core_network_offline_title, R.string.core_network_offline_message, retry)

    /**
     * Identical to createOffline; it forwards all its arguments unchanged.
     */
    @JvmStatic
    fun createNoNetworkEmptyState(context: Context, width: Int, height: Int, dark: Boolean, retry: () -> Unit): NetworkStateView =
        createOffline(context, width, height, dark, retry)

    /**
     * Always light: it takes no dark flag, so the page keeps its default colours.
     */
    @JvmStatic
    fun createNetworkErrorState(context: Context, width: Int, height: Int, retry: () -> Unit): NetworkStateView =
        page(context, width, height, false, R.string.core_network_error_title, R.string.core_network_error_message, retry)

    /** Online but nothing to show; [refresh] runs on the page's action. */
    @JvmStatic
    fun createConnectedEmpty(context: Context, width: Int, height: Int, refresh: () -> Unit): NetworkStateView =
        page(context, width, height, false, R.string.core_network_empty_title, R.string.core_network_empty_message, refresh)

    private fun page(context: Context, width: Int, height: Int, dark: Boolean, title: Int, message: Int, action: () -> Unit): NetworkStateView {
        val view = NetworkStateView(context, width, height)
        view.bind(title, message, action)
        // Only the background and the two text views change; the button keeps its default text
        // colour.
        if (dark) {
            view.setBackgroundColor(Color.BLACK)
            view.titleView.setTextColor(Color.WHITE)
            view.messageView.setTextColor(Color.WHITE)
        }
        return view
    }
}
