/*
 * Immutable state values for the gen-AI screen and its result page, held in EffectGenAiViewModel's
 * flows; a change means emitting a new instance.
 */
package com.socialin.android.photo.effectsnew.genai.model

import com.picsart.studio.editor.tool.text2image.entryPage.PageStatus
import com.picsart.studio.editor.tool.text2image.entryPage.ScreenLock

/** One generated image on the result page. */
data class ImageResItem(val url: String?, val imageResStatus: ImageResStatus)

/**
 * Starts as a loading page with no images, no retry and DISABLE_ALL_LOCK, whereas ScreenState
 * starts with ENABLE_ALL_LOCK.
 */
data class ResultPageState(
    val statusPage: PageStatus = PageStatus.LOADING,
    val resultPageLoading: Boolean = true,
    val showRetry: Boolean = false,
    val screenLockState: ScreenLock = ScreenLock.DISABLE_ALL_LOCK,
    val imageResItems: List<ImageResItem> = emptyList()
)

/** What the gen-AI screen shows as a whole, and whether its controls take input. */
data class ScreenState(val status: PageStatus = PageStatus.LOADING, val lock: ScreenLock = ScreenLock.ENABLE_ALL_LOCK)
