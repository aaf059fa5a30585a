package com.picsart.chooser.media.albums

/**
 * The album the chooser opens on. The last argument is the default-argument mask the callers pass;
 * the slots it marks already hold their defaults.
 */
class PreselectedAlbumConfig(
    @JvmField val albumType: String,
    @JvmField val albumId: String?,
    @JvmField val albumName: String?,
    @Suppress("UNUSED_PARAMETER") defaultsMask: Int
)
