/*
 * Every beautify tool view model must handle three mask events: a new drawing shape, an erased
 * mask it receives, and a reset. The progress holder may be null, so subclasses must check it
 * before use.
 */
package com.beautify.studio.impl.common.presentation

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.beautify.studio.impl.common.drawServices.DrawType
import garteto.core.ProgressHolder

/** Base of the beautify tool view models: saved state, progress, and the mask drawing callbacks. */
abstract class BeautifyBaseViewModel(
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val progressLiveDataHolder: ProgressHolder?
) : ViewModel() {
    abstract fun onDrawTypeChanged(drawType: DrawType)

    abstract fun applyEraseMask(mask: Bitmap, isFinal: Boolean)

    abstract fun resetMask()
}
