package garteto.share

/** A deep link to turn into a shareable link, with the analytics source and the share title. */
data class ShareLinkRequest(val deepLink: String, val source: String?, val title: String)
