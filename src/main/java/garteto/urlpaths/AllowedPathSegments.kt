/*
 * A fixed, read-only set of eight first segments, exposed as a static Java field.
 */
package garteto.urlpaths

/**
 * First path segments of site pages that may hold a "u" segment without being profile links.
 */
object AllowedPathSegments {
    @JvmField
    val values: Set<String> = setOf("i", "replay", "challenges", "spaces", "stickers", "search", "hashtag", "webview")
}
