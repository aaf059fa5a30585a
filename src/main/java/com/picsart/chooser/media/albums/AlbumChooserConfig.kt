package com.picsart.chooser.media.albums

import com.picsart.chooser.media.challenge.ChallengeAlbum

/**
 * The albums the chooser offers.
 */
class AlbumChooserConfig(
    @JvmField val challengeAlbum: ChallengeAlbum?,
    @JvmField val showMixedContent: Boolean,
    @JvmField val showVideos: Boolean,
    @JvmField val showFolders: Boolean,
    @JvmField val preselected: PreselectedAlbumConfig
)
