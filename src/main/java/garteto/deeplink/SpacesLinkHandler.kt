/*
 * Links with host spaces map to the spaces destination, with the whole link as url. Any other host
 * gives null.
 */
package garteto.deeplink

import android.net.Uri

class SpacesLinkHandler : DeepLinkParser {
    override fun parse(uri: Uri): Map<String, String>? {
        return takeIf {
            uri.host == "spaces"
        }?.run {
            mapOf(
                "__destination__" to "spaces",
                "url" to uri.toString()
            )
        }
    }
}
