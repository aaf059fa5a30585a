package garteto.deeplinkmatcher

import android.net.Uri

/**
 * Links that open a page in the in-app web view: host or first path segment "webview".
 */
class WebViewDeepLinkMatcher {
    fun matches(url: String): Boolean {
        val uri = Uri.parse(url)
        return uri.host == "webview" || uri.pathSegments.firstOrNull() == "webview"
    }
}
