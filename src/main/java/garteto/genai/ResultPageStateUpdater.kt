/*
 * Applies a reported page status and retry flag to the view model's result page state. For a
 * forbidden-text or no-internet error, the shared screen state is first updated with every lock
 * disabled. In every case, the result page then stops loading, turns all locks on, and marks any
 * image item still in progress as an error.
 */
package garteto.genai

import com.picsart.studio.editor.tool.text2image.entryPage.PageStatus
import com.picsart.studio.editor.tool.text2image.entryPage.ScreenLock
import com.socialin.android.photo.effectsnew.genai.EffectGenAiViewModel
import com.socialin.android.photo.effectsnew.genai.model.ImageResStatus

import kotlinx.coroutines.flow.update

import garteto.effects.EffectsFragmentExtension

/**
 * Updates the state of the result page for a reported page status.
 */
class ResultPageStateUpdater(
    val viewModel: EffectGenAiViewModel,
) : Function2<PageStatus, Boolean, Unit> {
    override fun invoke(errorType: PageStatus, showRetryButton: Boolean) {
        // A forbidden-text error reaches the screen state under its own status but is stored in
        // the result page as FINISH.
        var statusPage = errorType
        when (errorType) {
            PageStatus.ERROR_FORBIDDEN_TEXT -> {
                EffectsFragmentExtension.updateScreenState(viewModel.screenState, errorType, ScreenLock.DISABLE_ALL_LOCK)
                statusPage = PageStatus.FINISH
            }

            PageStatus.ERROR_NO_INTERNET -> {
                EffectsFragmentExtension.updateScreenState(viewModel.screenState, errorType, ScreenLock.DISABLE_ALL_LOCK)
            }

            else -> {
            }
        }
        // update re-runs this lambda if the flow changes at the same time, so the copy is always
        // built from the newest state.
        viewModel.resultPageStateFlow.update { oldState ->
            oldState.copy(
                statusPage = statusPage,
                resultPageLoading = false,
                showRetry = showRetryButton,
                screenLockState = ScreenLock.ENABLE_ALL_LOCK,
                imageResItems = viewModel.resultPageState.value.imageResItems.map { item ->
                    if (item.imageResStatus == ImageResStatus.IN_PROGRESS) {
                        item.copy(imageResStatus = ImageResStatus.ERROR)
                    } else {
                        item
                    }
                }
            )
        }
    }
}
