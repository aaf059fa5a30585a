/*
 * Turns a view that contains a RecyclerView with id parent_list_view into a list screen with
 * optional pull-to-refresh, loading indicators and offline handling. onClick finds that list,
 * wraps it in an inflated refresh layout when refreshEnabled is true, and adds a full progress
 * view and a bottom progress view to the nearest FrameLayout ancestor. The other methods toggle
 * those views, and swap the list for an offline or connected-empty view depending on
 * NetworkManager.isConnected(). onClick must run first because the other methods read the fields
 * it sets, and several of them dereference those fields with !!.
 */
package garteto.challenge3

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.picsart.studio.picsart.profile.view.PicsartSwipeRefreshLayout
import com.picsart.studio.reusableviews.alertview.AlertType
import com.picsart.studio.reusableviews.alertview.AlertView
import garteto.challenge.ClickAction
import garteto.connection.ConnectionCallback
import garteto.device.DeviceInfo
import garteto.di.ServiceLocator
import garteto.di.AppContextProvider
import garteto.di.KoinComponent
import garteto.di.KoinExtensions
import garteto.di.KoinScope
import garteto.list.ListPresenter
import garteto.list.ListView
import garteto.network.NetworkManager
import garteto.networkview.NetworkStateView
import garteto.networkview.NetworkStateViewFactory
import garteto.retry.RetryAction
import mutnauq.sucof.nevird.R

class ChallengeListFragment : ClickAction(), ListView, KoinComponent {
    @JvmField
    var alertView: AlertView? = null
    @JvmField
    var offlineView: NetworkStateView? = null
    @JvmField
    var connectedEmptyView: NetworkStateView? = null
    @JvmField
    var swipeRefreshLayout: PicsartSwipeRefreshLayout? = null
    @JvmField
    var progressView: View? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var container: ViewGroup? = null
    @JvmField
    var presenter: ListPresenter? = null
    @JvmField
    var inflater: LayoutInflater? = null
    @JvmField
    var bottomProgressView: View? = null
    @JvmField
    var scrollListener: ScrollListener? = null
    @JvmField
    var refreshEnabled = true
    /**
     * Resolved once, when the object is constructed, through the application context rather than
     * any view's context.
     */
    @JvmField
    val networkManager: NetworkManager =
        ServiceLocator.resolve(AppContextProvider.appContext(), NetworkManager::class.java)

    companion object {
        // Walks up the parent chain recursively and returns the first FrameLayout ancestor, never
        // the view itself. For example, a list inside a LinearLayout inside a FrameLayout yields
        // that FrameLayout. Returns null once a parent is null.
        @JvmStatic
        fun findFrameParent(view: View): ViewGroup? {
            val viewGroup = view.parent as ViewGroup? ?: return null
            if (viewGroup is FrameLayout) {
                return viewGroup
            }
            return findFrameParent(viewGroup)
        }
    }

    override fun onClick(view: View) {
        val listView = view.findViewById<RecyclerView>(R.id.parent_list_view)
        recyclerView = listView
        if (listView == null) {
            throw IllegalStateException("no recyclerView with parent_list_view id present")
        }
        // The root of the whole view tree becomes the container that updateNetworkView and
        // hideNetworkViews add network views to and remove them from.
        val rootView = listView.rootView as ViewGroup
        container = rootView
        val layoutInflater = LayoutInflater.from(rootView.context)
        inflater = layoutInflater
        // Kept in a field so that setBottomProgressVisible can disable it later.
        val listener = object : ScrollListener() {}
        scrollListener = listener
        listView.addOnScrollListener(listener)
        if (refreshEnabled) {
            // The refresh layout takes over the list's slot, using the same index and layout
            // params, and then adopts the list as its child. The list must be removed before
            // refreshLayout.addView, because Android rejects adding a view that still has a
            // parent.
            val layoutParams = listView.layoutParams
            val viewGroup = listView.parent as ViewGroup
            val indexOfChild = viewGroup.indexOfChild(listView)
            val refreshLayout = layoutInflater.inflate(R.layout.challenge_refresh_layout, viewGroup, false) as PicsartSwipeRefreshLayout
            swipeRefreshLayout = refreshLayout
            refreshLayout.setOnRefreshListener { presenter?.reload() }
            viewGroup.removeViewAt(indexOfChild)
            viewGroup.addView(refreshLayout, indexOfChild, layoutParams)
            refreshLayout.addView(listView)
        }
        // This runs after the wrapping, so the search starts from the list's current parent.
        val frameParent = findFrameParent(listView)
        if (frameParent != null) {
            val progress = layoutInflater.inflate(R.layout.challenge_list_progress, frameParent, false)
            progressView = progress
            val bottomProgress = layoutInflater.inflate(R.layout.challenge_list_bottom_progress, frameParent, false)
            bottomProgressView = bottomProgress
            // The bottom indicator starts hidden and pinned to the bottom centre. The cast holds
            // because inflating with frameParent as root produces FrameLayout params.
            bottomProgress.visibility = View.GONE
            (bottomProgress.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            frameParent.addView(progress, progress.layoutParams)
            frameParent.addView(bottomProgress, bottomProgress.layoutParams)
        }
    }

    /**
     * Hiding also disables the scroll listener, and nothing in this method re-enables it when
     * visible is true.
     */
    fun setBottomProgressVisible(visible: Boolean) {
        bottomProgressView!!.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) {
            scrollListener!!.enabled = false
        }
    }

    /**
     * Does nothing until onClick has set container. Otherwise it makes the list INVISIBLE, so it
     * keeps its space, and adds the offline view or the connected-empty view. Each view is created
     * on first need and added only while it has no parent, so repeated calls add no duplicates.
     */
    fun updateNetworkView() {
        if (container == null) {
            return
        }
        recyclerView!!.visibility = View.INVISIBLE
        if (!networkManager.isConnected()) {
            val group = container
            if (group != null) {
                if (offlineView == null) {
                    offlineView = NetworkStateViewFactory.createOffline(
                        group.context,
                        DeviceInfo.getScreenWidth(group.context),
                        DeviceInfo.getScreenHeight(group.context),
                        false,
                        RetryAction(this, 29)
                    )
                }
                if (offlineView!!.parent == null) {
                    group.addView(offlineView)
                }
            }
        } else {
            val group = container
            if (group != null) {
                if (connectedEmptyView == null) {
                    connectedEmptyView = NetworkStateViewFactory.createConnectedEmpty(
                        group.context,
                        DeviceInfo.getScreenWidth(group.context),
                        DeviceInfo.getScreenHeight(group.context),
                        ConnectionCallback(this, 25)
                    )
                }
                if (connectedEmptyView!!.parent == null) {
                    group.addView(connectedEmptyView)
                }
            }
        }
    }

    fun setProgressVisible(visible: Boolean) {
        progressView!!.visibility = if (visible) View.VISIBLE else View.GONE
        // Hiding also ends a running pull-to-refresh indicator, but only when refresh is enabled
        // and refreshLayout is refreshing.
        if (!visible && refreshEnabled) {
            val refreshLayout = swipeRefreshLayout!!
            if (refreshLayout.isRefreshing) {
                refreshLayout.setRefreshing(false)
            }
        }
    }

    /**
     * Acts only when the activity exists, is not finishing and the device is offline. The alert is
     * built once, so only the first call's positionY is applied.
     */
    fun showNoInternetAlert(activity: FragmentActivity?, positionY: Int) {
        if (activity != null && !activity.isFinishing && !networkManager.isConnected()) {
            if (alertView == null) {
                val newAlertView = AlertView(activity)
                alertView = newAlertView
                newAlertView.setPositionY(positionY)
                newAlertView.setWindowManagerHelper(newAlertView.createWindowManagerHelper(activity))
                newAlertView.setAlertType(AlertType.NO_INTERNET)
            }
            if (!alertView!!.isShowing()) {
                alertView!!.show()
            }
        }
    }

    fun canShowNetworkView(): Boolean {
        val group = container
        return group != null && group.context != null && !networkManager.isConnected()
    }

    /**
     * Reverses updateNetworkView: it detaches both network views but keeps the instances for
     * reuse, hides the alert if it is showing, and makes the list visible again.
     */
    fun hideNetworkViews() {
        val group = container ?: return
        val connectedEmpty = connectedEmptyView
        if (connectedEmpty != null) {
            group.removeView(connectedEmpty)
        }
        val offline = offlineView
        if (offline != null) {
            group.removeView(offline)
        }
        val alert = alertView
        if (alert != null && alert.isShowing()) {
            alert.hide()
        }
        val list = recyclerView
        if (list != null) {
            list.visibility = View.VISIBLE
        }
    }

    override fun getKoin(): KoinScope {
        return KoinExtensions.scopeOf(this)
    }

    fun provideContext(): Context {
        return AppContextProvider.appContext()
    }
}
