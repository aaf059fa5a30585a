/*
 * Matches "replay" exactly as the host or the first path segment; an empty path has no segment.
 */
package garteto.deeplinkmatcher

import android.net.Uri

/**
 * Links of a replay (the steps of an edit): host or first path segment "replay".
 */
class ReplayDeepLinkMatcher {
    fun matches(uri: Uri): Boolean = uri.host == "replay" || uri.pathSegments.firstOrNull() == "replay"
}
