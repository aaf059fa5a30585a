package garteto.services

import com.picsart.payment.api.subscription.SubscriptionStateHolder
import com.picsart.studio.utils.PopupsSynchronizationManager
import com.picsart.subscription.ParagraphTextAlignment
import com.picsart.subscription.TextConfig
import com.picsart.subscription.model.ParagraphTextAlignmentModel
import garteto.download.DownloadRequest
import garteto.models.LayoutValueType
import garteto.models.StyleValueType
import garteto.result.PackfileResult
import garteto.settings.TextSettings
import garteto.shop2.ContinuationBooleanCallback
import garteto.shop2.PackfileLoader
import garteto.shop2.SubscriptionPopupHandler
import garteto.subscription.ParagraphData
import garteto.subscription.ParagraphStyles
import garteto.subscription.ParagraphTextMapper
import garteto.subscription2.SubscriptionStatusCollector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.file.Files

class ShopSubscriptionTest {

    @Test
    fun packfileLoadEndsInItsErrorResult() {
        val dir = Files.createTempDirectory("downloads").toFile()
        val result = runBlocking { PackfileLoader(dir.path).load(DownloadRequest("pack-1", null)) }
        assertEquals("packfile parser is null", (result as PackfileResult.ErrorResult).error.message)
    }

    @Test
    fun popupHandlerHandsTheFullScreenPopupOver() {
        val handler = SubscriptionPopupHandler()
        handler.syncPopup()
        handler.syncPopup()
        assertFalse(handler.isEnabled())
        assertEquals(listOf(PopupsSynchronizationManager.PopupType.SUBSCRIPTION_FULL_SCREEN), PopupsSynchronizationManager.pending)
    }

    private fun answer(value: Any?): Boolean = runBlocking {
        suspendCancellableCoroutine { ContinuationBooleanCallback<Unit>(it).onResult(value) }
    }

    @Test
    fun booleanCallbackResumesWithTheAnswer() {
        assertTrue(answer(true))
        assertFalse(answer(false))
        assertFalse(answer(null))
        val wrongType = runCatching { answer("yes") }.exceptionOrNull()
        assertTrue(wrongType is ClassCastException)
    }

    @Test
    fun statusCollectorSetsTheHoldersFlow() {
        val holder = SubscriptionStateHolder()
        assertFalse(holder.statusFlow.value)
        runBlocking { SubscriptionStatusCollector<Boolean>(holder).emit(true) }
        assertTrue(holder.statusFlow.value)
    }

    @Test
    fun paragraphMapperBuildsTheConfig() {
        val empty = runBlocking { ParagraphTextMapper.mapper.map(ParagraphData()) }
        assertNull(empty.textConfig)
        assertEquals(ParagraphTextAlignment.CENTER, empty.alignment)
        assertEquals("", empty.text)
        assertEquals(StyleValueType.BODY, empty.style.primary.type)
        assertEquals(LayoutValueType.VERTICAL, empty.style.layout.type)

        val data = ParagraphData("Go pro", ParagraphTextAlignmentModel("left"), TextSettings("Pro", null),
            ParagraphStyles("title", "subtitle", "horizontal"))
        val full = runBlocking { ParagraphTextMapper.mapper.convert(data) }
        assertEquals(TextConfig("Pro", ""), full.textConfig)
        assertEquals(ParagraphTextAlignment.LEFT, full.alignment)
        assertEquals("Go pro", full.text)
        assertEquals(StyleValueType.SUBTITLE, full.style.secondary.type)
        assertEquals(LayoutValueType.HORIZONTAL, full.style.layout.type)
        val unknown = runBlocking { ParagraphTextMapper.mapper.map(ParagraphData(alignment = ParagraphTextAlignmentModel("diagonal"))) }
        assertEquals(ParagraphTextAlignment.CENTER, unknown.alignment)
    }
}
