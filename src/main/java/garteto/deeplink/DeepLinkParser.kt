/*
 * A single-method contract; each implementation decides which links it claims.
 */
package garteto.deeplink

import android.net.Uri

/**
 * Turns a link into the destination map of the screen it opens, or null when the link is not
 * this parser's.
 */
interface DeepLinkParser {
    fun parse(uri: Uri): Map<String, String>?
}
