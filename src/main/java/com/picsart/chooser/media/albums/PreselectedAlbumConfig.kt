package com.picsart.chooser.media.albums

/**
 * The album the chooser opens on.
 */
class PreselectedAlbumConfig(
    @JvmField val albumType: String,
    @JvmField val albumId: String?,
    @JvmField val albumName: String?
)
