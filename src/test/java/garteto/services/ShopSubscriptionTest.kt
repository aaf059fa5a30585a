/*
 * Plain JVM tests of the shop and subscription pieces: pack loading, the popup handler, the
 * callback-to-coroutine bridge, the status collector and the paragraph mapper. answer() suspends a
 * coroutine, resumes it through ContinuationBooleanCallback with the given value, and wraps the
 * outcome in a Result so that a failed cast can be asserted. map() runs the suspending paragraph
 * mapper in a blocking call.
 */
package garteto.services

import com.picsart.payment.api.subscription.SubscriptionStateHolder
import com.picsart.studio.utils.PopupsSynchronizationManager
import com.picsart.subscription.ParagraphTextAlignment.*
import com.picsart.subscription.TextConfig
import com.picsart.subscription.model.ParagraphTextAlignmentModel
import garteto.download.DownloadRequest
import garteto.models.*
import garteto.result.PackfileResult
import garteto.settings.TextSettings
import garteto.shop2.*
import garteto.subscription.*
import garteto.subscription2.SubscriptionStatusCollector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.*
import org.junit.Test
import java.nio.file.Files

class ShopSubscriptionTest {

    @Test
    fun packfileLoadGivesThePackOrItsErrorResult() {
        val dir = Files.createTempDirectory("downloads").toString()
        val loader = PackfileLoader(dir)
        val result = runBlocking { loader.load(DownloadRequest("pack-1", null)) }
        // Before any file exists, load returns an error result rather than throwing.
        assertEquals("packfile parser is null", (result as PackfileResult.ErrorResult).error.message)
        // The loader looks for the pack at <dir>/.shop/<id>.pack; an empty file at that path is
        // enough for Success.
        val pack = java.io.File("$dir/.shop/pack-1.pack").apply { parentFile.mkdirs(); createNewFile() }
        assertEquals(PackfileResult.Success(pack), runBlocking { loader.load(DownloadRequest("pack-1", null)) })
    }

    @Test
    fun popupHandlerHandsTheFullScreenPopupOver() {
        SubscriptionPopupHandler().syncPopup()
        assertFalse(SubscriptionPopupHandler().isEnabled())
        // Syncing queues the full-screen subscription popup in the manager's pending list.
        assertEquals(listOf(PopupsSynchronizationManager.PopupType.SUBSCRIPTION_FULL_SCREEN), PopupsSynchronizationManager.pending)
    }

    private fun answer(value: Any?) = runCatching {
        runBlocking { suspendCancellableCoroutine { ContinuationBooleanCallback<Unit>(it).onResult(value) } }
    }

    @Test
    fun booleanCallbackResumesWithTheAnswer() {
        // A null answer resumes with false, just as false does.
        assertEquals(listOf(true, false, false), listOf(true, false, null).map { answer(it).getOrThrow() })
        // A value that is not a Boolean fails the cast, and that exception ends the coroutine.
        assertTrue(answer("yes").exceptionOrNull() is ClassCastException)
    }

    @Test
    fun statusCollectorSetsTheHoldersFlow() {
        val holder = SubscriptionStateHolder()
        assertFalse(holder.statusFlow.value)
        // Emitting a value through the collector sets the holder's status flow.
        runBlocking { SubscriptionStatusCollector<Boolean>(holder).emit(true) }
        assertTrue(holder.statusFlow.value)
    }

    private fun map(data: ParagraphData) = runBlocking { ParagraphTextMapper.mapper.map(data) }

    @Test
    fun paragraphMapperBuildsTheConfig() {
        val body = StyleValue(StyleValueType.BODY)
        // Empty data maps to a null text config, CENTER alignment, empty text, body style for both
        // slots and a vertical layout.
        assertEquals(ParagraphConfig(null, CENTER, "", ParagraphStyle(body, body, LayoutValue(LayoutValueType.VERTICAL))), map(ParagraphData()))
        val data = ParagraphData("Go pro", ParagraphTextAlignmentModel("left"), TextSettings("Pro", null), ParagraphStyles("title", null, "horizontal"))
        val style = ParagraphStyle(StyleValue(StyleValueType.TITLE), body, LayoutValue(LayoutValueType.HORIZONTAL))
        assertEquals(ParagraphConfig(TextConfig("Pro", ""), LEFT, "Go pro", style), map(data))
        // An unknown alignment name falls back to CENTER.
        assertEquals(CENTER, map(ParagraphData(alignment = ParagraphTextAlignmentModel("diagonal"))).alignment)
    }
}
