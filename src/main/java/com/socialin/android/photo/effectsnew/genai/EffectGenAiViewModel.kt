/*
 * Holds the gen-AI effect screen's state in two flows that start at their data classes' defaults.
 * resultPageState is resultPageStateFlow seen read-only, so values set on the mutable flow reach
 * its collectors.
 */
package com.socialin.android.photo.effectsnew.genai

import androidx.lifecycle.ViewModel
import com.socialin.android.photo.effectsnew.genai.model.ResultPageState
import com.socialin.android.photo.effectsnew.genai.model.ScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** State of the gen-AI effect screen and of its result page. */
class EffectGenAiViewModel : ViewModel() {
    @JvmField
    val screenState = MutableStateFlow(ScreenState())

    @JvmField
    val resultPageStateFlow = MutableStateFlow(ResultPageState())

    @JvmField
    val resultPageState: StateFlow<ResultPageState> = resultPageStateFlow
}
