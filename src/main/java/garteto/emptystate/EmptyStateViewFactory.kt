/*
 * Builds the placeholder views shown when a screen has no network, hits a network error or has an
 * empty tab, sizing each one from the device screen. The two network methods pass the screen width
 * and height to NetworkStateViewFactory, replacing a zero dimension with 200 dp converted to
 * pixels. The tab method first checks the search banner settings and, for matching tab names,
 * inflates a banner whose action button forwards clicks to the given handler. Otherwise it builds
 * an image-and-title empty state, or returns null when a size is not positive.
 */
package garteto.emptystate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.picsart.studio.apiv3.model.Settings
import garteto.databinding.SearchT2iBannerBinding
import garteto.databinding.SearchT2iBannerContentBinding
import garteto.listeners.ActionClickListener
import garteto.search.ActionClickHandler
import garteto.stateview.EmptyStateViewBuilder
import garteto.networkview.NetworkStateViewFactory
import garteto.device.DeviceInfo

class EmptyStateViewFactory : EmptyStateFactory {

    override fun createNoNetworkView(context: Context, retryClick: () -> Unit): View {
        val containerWidth = DeviceInfo.screenWidth(context)
        // Falls back to a default size when the width is unknown
        val imageSize = if (containerWidth == 0) DeviceInfo.dpToPx(IMAGE_SIZE) else containerWidth
        val containerHeight = DeviceInfo.screenHeight(context)
        // The false argument is passed to the no-network builder unchanged; the error variant
        // below takes no such flag.
        return NetworkStateViewFactory.createNoNetworkEmptyState(
            context,
            imageSize,
            if (containerHeight == 0) DeviceInfo.dpToPx(IMAGE_SIZE) else containerHeight,
            false,
            retryClick
        )
    }

    override fun createNetworkErrorView(context: Context, retryClick: () -> Unit): View {
        val containerWidth = DeviceInfo.screenWidth(context)
        val imageSize = if (containerWidth == 0) DeviceInfo.dpToPx(IMAGE_SIZE) else containerWidth
        val containerHeight = DeviceInfo.screenHeight(context)
        return NetworkStateViewFactory.createNetworkErrorState(
            context,
            imageSize,
            if (containerHeight == 0) DeviceInfo.dpToPx(IMAGE_SIZE) else containerHeight,
            retryClick
        )
    }

    override fun createTabView(
        context: Context,
        tabName: String,
        isFirstTab: Boolean,
        isHorizontal: Boolean,
        actionClick: ActionClickHandler
    ): View? {

        val containerWidth = DeviceInfo.screenWidth(context)
        val imageSize = if (containerWidth == 0) DeviceInfo.dpToPx(IMAGE_SIZE) else containerWidth
        val containerHeight = DeviceInfo.screenHeight(context)
        // Despite its name, textSize holds the screen height with the same zero fallback, and the
        // builder below takes it as its second dimension.
        val textSize = if (containerHeight == 0) DeviceInfo.dpToPx(IMAGE_SIZE) else containerHeight

        // The double-bang throws NullPointerException if the settings hold no banner, so every
        // call to this method needs that setting present.
        val searchT2IBanner = Settings.getSearchT2IBanner()!!

        // && binds tighter than ||, so the banner path opens when the view is horizontal and the
        // banner allows horizontal, or when it is the first tab and the banner allows first tabs.
        if (isHorizontal && searchT2IBanner.showOnHorizontal() || isFirstTab && searchT2IBanner.showOnFirstTab()) {
            if (tabName == "Images" || tabName == "f0" || tabName == "f1") {
                val bannerRoot = LayoutInflater.from(context).inflate(R.layout.search_t2i_banner, null, false)
                // Bind the banner content included in the inflated layout
                val bannerView: View? = ViewBindings.findChildViewById(bannerRoot, R.id.t2i_banner_content)
                // A missing content child is reported by its resource name instead of letting a
                // half-bound view through.
                if (bannerView == null) {
                    val resourceName = bannerRoot.resources.getResourceName(R.id.t2i_banner_content)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                val binding = SearchT2iBannerContentBinding.bind(bannerView)
                val layout = bannerRoot as ConstraintLayout
                SearchT2iBannerBinding(layout, binding)
                binding.actionButton.setOnClickListener(ActionClickListener(actionClick, 4))
                // The ConstraintLayout root itself is returned, so callers get the banner in place
                // of the empty-state image.
                return layout
            }
        }

        // With the zero fallbacks above, null comes back only when a screen dimension is negative.
        return if (imageSize > 0 && textSize > 0) {
            EmptyStateViewBuilder(context, imageSize, textSize).apply {
                body = R.drawable.profile_no_any_content_logo
                title = context.getString(R.string.profile_empty_state_title)
            }.build()
        } else {
            null
        }
    }

    companion object {
        private const val IMAGE_SIZE = 200f
    }
}
