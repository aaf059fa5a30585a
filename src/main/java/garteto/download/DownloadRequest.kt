package garteto.download

/** A shop item to download: its id and where it comes from. */
data class DownloadRequest(val itemId: String, val url: String?)
