/*
 * Builds a URL-typed ResourceEntity whose id joins the URL's hash code with a suffix.
 */
package garteto.effectdata

import garteto.resource.ResourceEntity
import garteto.resource.ResourceType
import garteto.resource.source.UrlResourceSource

object ResourceEntityFactory {
    @JvmStatic
    fun createResourceEntity(idSuffix: Int?, resourceUrl: String): ResourceEntity {
        // A null suffix is rendered as the text "null" on the end of the id, and a suffix of 3
        // appends "3".
        val resourceId = resourceUrl.hashCode().toString() + idSuffix
        return ResourceEntity(resourceId, UrlResourceSource(resourceUrl), ResourceType.URL)
    }

}
