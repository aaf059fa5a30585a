package com.picsart.chooser.media

import android.os.Bundle
import com.picsart.chooser.MediaChooserTouchPoint
import com.picsart.chooser.MediaContentType
import com.picsart.chooser.StickerItemLoaded
import com.picsart.chooser.media.albums.AlbumChooserConfig

/**
 * The media part of a chooser opening.
 */
class MediaChooserConfig(
    @JvmField val touchPoint: MediaChooserTouchPoint,
    @JvmField val multiSelect: Boolean,
    @JvmField val mode: MediaChooserMode,
    @JvmField val contentType: MediaContentType,
    @JvmField val albumConfig: AlbumChooserConfig,
    @JvmField val iconParams: IconParams,
    @JvmField val preselectedMediaId: String?,
    @JvmField val showMixedContent: Boolean,
    @JvmField val showFreestyle: Boolean,
    @JvmField val origin: String?,
    @JvmField val stickerItem: StickerItemLoaded?,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val actionText: String?,
    @JvmField val extras: Bundle?,
    @JvmField val challengeType: String?,
    @JvmField val templateId: String?,
    @JvmField val projectId: String?
)
