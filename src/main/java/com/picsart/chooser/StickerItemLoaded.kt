package com.picsart.chooser

/** A sticker already loaded for a remix, handed on to the chooser. */
data class StickerItemLoaded(val id: String, val url: String?)
