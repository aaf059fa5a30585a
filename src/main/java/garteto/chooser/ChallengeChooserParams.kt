package garteto.chooser

import android.os.Bundle
import com.picsart.chooser.StickerItemLoaded
import com.picsart.chooser.media.MediaChooserMode
import com.picsart.chooser.media.challenge.ChallengeAlbum

/** What a challenge submission asks of the chooser, before it becomes a chooser config. */
data class ChallengeChooserParams(
    val showMixedContent: Boolean,
    val mode: MediaChooserMode,
    val album: ChallengeAlbum?,
    val challengeType: String?,
    val showFreestyle: Boolean,
    val showDirectSubmit: Boolean,
    val stickerRemix: Boolean,
    val showReplay: Boolean,
    val origin: String?,
    val stickerItem: StickerItemLoaded?,
    val extras: Bundle
)
