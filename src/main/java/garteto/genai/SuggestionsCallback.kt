/*
 * Declares the callbacks that a suggestions fragment uses to handle a tapped suggestion, fetch a
 * task result and save its state into a Bundle.
 */
package garteto.genai

import android.os.Bundle
import android.view.View

import com.socialin.android.photo.effectsnew.genai.EffectsGenAiSuggestionsFragment

import garteto.suggestions.SuggestionItem

interface SuggestionsCallback {
    fun onSuggestionClick(fragment: EffectsGenAiSuggestionsFragment, v: View?, suggestion: SuggestionItem)
    /**
     * Suspends, so callers need a coroutine, and must cast the untyped result.
     */
    suspend fun fetchResult(taskId: Long, inputImage: String, type: String): Any?
    fun onSaveState(fragment: EffectsGenAiSuggestionsFragment, outState: Bundle)
}
