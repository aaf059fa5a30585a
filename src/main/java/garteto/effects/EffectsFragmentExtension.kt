/*
 * Publishes a new screen state to a state flow, so that every collector of that flow receives the
 * status and the lock together.
 */
package garteto.effects

import com.picsart.studio.editor.tool.text2image.entryPage.PageStatus
import com.picsart.studio.editor.tool.text2image.entryPage.ScreenLock
import com.socialin.android.photo.effectsnew.genai.model.ScreenState
import kotlinx.coroutines.flow.MutableStateFlow

object EffectsFragmentExtension {
    /** Shows [status] on the whole screen with the given lock. */
    @JvmStatic
    fun updateScreenState(screenState: MutableStateFlow<ScreenState>, status: PageStatus, lock: ScreenLock) {
        // A single assignment sets status and lock in one value, so collectors never see a new
        // status paired with an old lock.
        screenState.value = ScreenState(status, lock)
    }
}
