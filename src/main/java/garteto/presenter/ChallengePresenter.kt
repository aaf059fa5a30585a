/*
 * The fields are set from outside and read when each answer arrives, so a callback uses the
 * current view and fragment, not those present when the load began. load builds the call, cancels
 * the previous one and defers sending it; ListCallback turns the response into rows, fills the
 * adapter and switches the wrapper's progress and network views. Any failure, a missing fragment
 * included, shows the offline view and a no-internet alert.
 */
package garteto.presenter

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.picsart.studio.apiv3.model.Challenge
import garteto.challenge.ChallengeListFragment
import garteto.config.ChallengeConfig
import garteto.di.ServiceLocator
import garteto.list.ListPresenter
import garteto.list.ListView
import garteto.model.ChallengeListItem
import garteto.network.ApiClient
import mutnauq.sucof.nevird.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import garteto.challenge3.ChallengeListFragment as ListWrapper

/**
 * Loads the challenge list into the fragment's adapter and drives the list wrapper's progress and
 * offline/empty views. A load is sent on the next main-loop pass, so a view destroyed before then
 * cancels it unsent.
 */
class ChallengePresenter : ListPresenter {
    @JvmField
    var config: ChallengeConfig? = null
    @JvmField
    var source: String? = null
    /** The fragment whose adapter gets the rows. */
    @JvmField
    var callback: ChallengeListFragment? = null
    @JvmField
    var host: Fragment? = null
    /** Cleared when the fragment's view goes away; results arriving after that are dropped. */
    @JvmField
    var view: ListView? = null
    @JvmField
    var request: Call<ChallengesResponse>? = null

    fun load(source: String?) {
        // config must be set before a load with a null or empty source, or !! throws
        // NullPointerException.
        val url = if (source.isNullOrEmpty()) config!!.defaultUrl else source
        // Cancels the previous call, so its answer, or its deferred enqueue, is skipped.
        request?.cancel()
        val call = ServiceLocator.get(ApiClient::class.java).create(ChallengesApi::class.java).challenges(url)
        request = call
        Handler(Looper.getMainLooper()).post {
            // A second load before this pass also cancels this call, so only the newest call is
            // sent.
            if (!call.isCanceled) {
                call.enqueue(ListCallback())
            }
        }
    }

    /**
     * Only a ListWrapper view gets its progress reset; load runs either way.
     */
    override fun reload() {
        (view as? ListWrapper)?.let {
            it.hideNetworkViews()
            it.setProgressVisible(true)
        }
        load(source)
    }

    /** Rows for the list state: grid (2), list (1) or default, compact rows of several on tablets. */
    fun rows(challenges: List<Challenge>, tablet: Boolean, state: Int): List<ChallengeListItem> {
        val layout = when (state) {
            2 -> if (tablet) R.layout.challenge_compact_grid else R.layout.challenge_item_grid
            1 -> if (tablet) R.layout.challenge_compact_list else R.layout.challenge_item_list
            else -> if (tablet) R.layout.challenge_compact_default else R.layout.challenge_item_default
        }
        // For example, 7 challenges on a tablet with 3 columns form chunks of 3, 3 and 1, giving
        // rows at positions 0, 3 and 6; on a phone each row holds one challenge at its own index.
        // tabletColumns must be at least 1, since chunked rejects smaller sizes.
        val perRow = if (tablet) config!!.tabletColumns else 1
        return challenges.chunked(perRow).mapIndexed { row, chunk -> ChallengeListItem(layout, row * perRow, chunk) }
    }

    private fun showFailure(list: ListWrapper) {
        list.updateNetworkView()
        val location = IntArray(2)
        // location stays [0, 0] when there is no recycler view, so the alert gets offset 0.
        list.recyclerView?.getLocationOnScreen(location)
        list.showNoInternetAlert(host?.activity, location[1])
    }

    private inner class ListCallback : Callback<ChallengesResponse> {
        override fun onResponse(call: Call<ChallengesResponse>, response: Response<ChallengesResponse>) {
            val list = view as? ListWrapper
            // The answer is dropped when the call was cancelled or the view is gone or not a
            // ListWrapper, and the adapter stays untouched.
            if (call.isCanceled || list == null) {
                return
            }
            list.setProgressVisible(false)
            val challenges = response.body()?.items
            val fragment = callback
            // A missing fragment is handled like a network failure.
            if (!response.isSuccessful || challenges == null || fragment == null) {
                showFailure(list)
                return
            }
            val adapter = fragment.adapter
            // The new rows replace the adapter's whole content rather than being appended.
            adapter.items.clear()
            adapter.items.addAll(rows(challenges, fragment.isTablet, fragment.sourceState))
            adapter.notifyDataSetChanged()
            // An empty answer shows the connected-empty view.
            if (challenges.isEmpty()) list.updateNetworkView() else list.hideNetworkViews()
        }

        override fun onFailure(call: Call<ChallengesResponse>, t: Throwable) {
            val list = view as? ListWrapper
            if (call.isCanceled || list == null) {
                return
            }
            list.setProgressVisible(false)
            showFailure(list)
        }
    }
}
