package com.picsart.chooser.media.challenge

/** A challenge's own album of assets, listed from its chooser URLs. */
data class ChallengeAlbum(
    val challengeId: String?,
    val mixedUrl: String?,
    val photosUrl: String?,
    val iconUrl: String?,
    val title: String?,
    val type: String?
)
