/*
 * Contract for logging and opening an item preview. Both calls take PreviewScreenOpenParams, whose
 * touch point, source id and item type default to null.
 */
package garteto.preview

import com.picsart.userProjects.api.analytics.ItemType

interface PreviewScreenListener {

    data class PreviewScreenOpenParams(
            val itemId: String,
            val itemOwnerId: String,
            val isOwner: Boolean,
            val origin: String?,
            val source: String,
            val touchPoint: String? = null,
            val sourceSid: String? = null,
            val itemType: ItemType? = null)

    fun trackPreview(params: PreviewScreenOpenParams)

    fun openPreview(id: String, params: PreviewScreenOpenParams?)
}
