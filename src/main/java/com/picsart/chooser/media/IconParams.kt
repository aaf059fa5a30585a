package com.picsart.chooser.media

/** Which optional entry icons the chooser shows. */
data class IconParams(val showDirectSubmit: Boolean, val showMediaFlow: Boolean, val showStickerRemix: Boolean)
