/*
 * Builds navigation parameters for a profile connections link. The link must use the custom
 * scheme, host u and exactly two path segments, a user name and then followerslist or
 * followinglist. Any other link gives null.
 */
package garteto.deeplink

import android.net.Uri

class ProfileConnectionLinkHandler : DeepLinkParser {
    override fun parse(uri: Uri): Map<String, String>? {
        val params = mutableMapOf<String, String>()
        fun parsePicsartUri(uri: Uri): Map<String, String>? {
            // Example: host u with path alice/followinglist gives profileUserName alice,
            // profileTab following and key.page.type page.following.
            val segments = uri.pathSegments
                .takeIf { segments ->
                    uri.scheme == "picsart" && uri.host == "u" && segments.size == 2 && (segments.getOrNull(1) == "followerslist" || segments.getOrNull(1) == "followinglist")
                } ?: return null

            return params.apply {
                this["__destination__"] = "profile_connection"

                this["profileUserName"] = segments.getOrNull(0).orEmpty()

                // The guard above leaves only these two tab names, so one branch always runs.
                when (segments.getOrNull(1)) {
                    "followerslist" -> {
                        this["profileTab"] = "followers"
                        this["key.page.type"] = "page.followers"
                    }
                    "followinglist" -> {
                        this["profileTab"] = "following"
                        this["key.page.type"] = "page.following"
                    }
                }
            }
        }
        return parsePicsartUri(uri)
    }
}
