/*
 * Read-only holder for the source image and analytics parameters given at construction; the
 * getters return those same objects.
 */
package com.beautify.studio.impl.common.presentation

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel

/** State the beautify tools share: the source image and where the editor was opened from. */
class BeautifySharedViewModel(private val sourceBitmap: Bitmap, private val analyticsParams: Map<String, String>) : ViewModel() {
    fun getSourceBitmap(): Bitmap = sourceBitmap

    fun getAnalyticsParams(): Map<String, String> = analyticsParams
}
