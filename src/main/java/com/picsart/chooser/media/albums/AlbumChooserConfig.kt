package com.picsart.chooser.media.albums

import com.picsart.chooser.media.challenge.ChallengeAlbum

/**
 * The albums the chooser offers. The last argument is the default-argument mask the callers pass;
 * the slots it marks already hold their defaults.
 */
class AlbumChooserConfig(
    @JvmField val challengeAlbum: ChallengeAlbum?,
    @JvmField val showMixedContent: Boolean,
    @JvmField val showVideos: Boolean,
    @JvmField val showFolders: Boolean,
    @JvmField val preselected: PreselectedAlbumConfig,
    @Suppress("UNUSED_PARAMETER") defaultsMask: Int
)
