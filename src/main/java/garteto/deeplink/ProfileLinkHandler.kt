/*
 * Maps profile links to navigation parameters for either a collections screen or a profile screen.
 * A link is accepted if it has the deprecated shape described below. Otherwise it needs a users
 * host with a non-empty id query, or exactly two segments ending in followers or following. Other
 * links give null.
 */
package garteto.deeplink

import android.net.Uri
import garteto.deeplinkmatcher.ReplayDeepLinkMatcher
import garteto.deeplinkmatcher.WebViewDeepLinkMatcher
import garteto.deeplinkparams.map
import garteto.deeplinkparams.paramsFromNotifyTrayUrl
import garteto.urlpaths.AllowedPathSegments

class ProfileLinkHandler(
    private val webViewDeepLink: WebViewDeepLinkMatcher,
    private val replayDeepLink: ReplayDeepLinkMatcher,
) : DeepLinkParser {

    override fun parse(uri: Uri): Map<String, String>? {
        val params = mutableMapOf<String, String>()

        fun parsePicsartUri(uri: Uri): Map<String, String>? {
            // Non-picsart link with a "u" segment whose first segment is not one of the listed ones
            val isDeprecatedProfileLink = uri.scheme != "picsart" && !webViewDeepLink.matches(uri.toString()) && !replayDeepLink.matches(uri) && uri.pathSegments.indexOf("u") > -1 && uri.pathSegments.isNotEmpty() && uri.pathSegments.getOrNull(0) !in AllowedPathSegments.values

            if (!isDeprecatedProfileLink) {
                val userId = uri.takeIf { uri.host == "users" }?.getQueryParameter("id")
                val segments = uri.pathSegments
                // Example: host users with query id=123 passes the first clause, and path
                // alice/followers passes the second.
                val isProfileLink = (userId != null && uri.host == "users" && userId.isNotEmpty()) || (segments.size == 2 && (segments[1] == "followers" || segments[1] == "following"))
                if (!isProfileLink) return null
            }

            return params.apply {
                uri.pathSegments
                    .takeIf { segments -> segments.size > 2 && segments.getOrNull(1) == "collections" }
                    ?.let { segments ->
                        this["__destination__"] = "collections"
                        // The size check guarantees a third segment. Because this block ends in an
                        // assignment, let yields Unit rather than null, so the profile branch
                        // below is skipped whenever this one runs.
                        this["id"] = segments.getOrNull(2)
                            ?: return@apply
                    } ?: apply {
                    // The query maps are copied first, so the destination and from keys written
                    // next replace any entries with the same names.
                    putAll(uri.map)
                    putAll(uri.paramsFromNotifyTrayUrl)

                    this["__destination__"] = "profile"
                    this["from"] = "publicStream"

                    // An id query takes priority over the path. Only without one does a path
                    // starting with u supply the user name and, if there is a third segment, the
                    // tab.
                    uri.getQueryParameter("id")?.let {
                        this["profileUserId"] = it
                    } ?: uri.pathSegments.let { segments ->
                        if (segments.getOrNull(0) == "u") {
                            this["profileUserName"] = segments.getOrNull(1).orEmpty()
                            segments.getOrNull(2)?.let {
                                this["profileTab"] = it
                            }
                        }
                    }
                }
            }
        }
        return parsePicsartUri(uri)
    }
}
