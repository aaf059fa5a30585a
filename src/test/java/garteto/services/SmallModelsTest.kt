/*
 * Robolectric tests of small value types: equality and text of CopilotSettings, the null mask of
 * RequestOptions, the source list and mention parsing of ShareParams, cache key names, and the
 * defaults of the download, upload and preview results. values() lists the ten RequestOptions
 * fields in constructor order so that one list comparison covers every field.
 */
package garteto.services

import com.picsart.studio.common.constants.SourceParam
import com.picsart.userProjects.internal.projectsExporter.galleryDownloader.FileType
import garteto.copilot.CopilotSettings
import garteto.gallerydownload.DownloadResult
import garteto.metadata.RequestOptions
import garteto.metadata.ShareParams
import garteto.nM.CacheKeys
import garteto.preview.PreviewScreenListener.PreviewScreenOpenParams
import garteto.upload.UploadResult
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SmallModelsTest {

    @Test
    fun copilotSettingsCompareByEnabled() {
        assertEquals(CopilotSettings(true), CopilotSettings(true))
        assertNotEquals(CopilotSettings(true), CopilotSettings(false))
        // The hash equals that of the Boolean alone, so enabled is the only field that feeds it.
        assertEquals(false.hashCode(), CopilotSettings(false).hashCode())
        // toString prints EditorCopilotSettings, not the class name used here.
        assertEquals("EditorCopilotSettings(enabled=true)", CopilotSettings(true).toString())
    }

    @Test
    fun requestOptionsMaskNullsItsArguments() {
        // Each set bit in the last argument turns one of the ten fields to null; the two masks
        // here null complementary sets of fields, so every field is seen both kept and cleared.
        val kept = RequestOptions(true, true, true, "d", 5L, "c", "u", true, true, "cat", 0x5 or 0x8000 or 0x4000000)
        assertEquals(listOf(null, true, null, "d", 5L, null, "u", true, true, null), kept.values())
        val cleared = RequestOptions(true, true, true, "d", 5L, "c", "u", true, true, "cat", 0x2 or 0x100 or 0x800 or 0x10000 or 0x20000 or 0x800000)
        assertEquals(listOf(true, null, true, null, null, "c", null, null, null, "cat"), cleared.values())
    }

    private fun RequestOptions.values() =
        listOf(allowComments, allowLikes, allowShares, description, timestamp, caption, userId, featured, hidden, category)

    @Test
    fun shareParamsListSourcesAndMentions() {
        val params = ShareParams()
        assertEquals(SourceParam.OTHER.getName(), params.sourceName)
        // The list holds thirteen sources, starting with CONTEST and DRAWING; the last entry is
        // SAVE_RIBBON's value, not its name.
        assertEquals(13, params.sourceNames.size)
        assertEquals(listOf(SourceParam.CONTEST.getName(), SourceParam.DRAWING.getName()), params.sourceNames.take(2))
        assertEquals(SourceParam.SAVE_RIBBON.getValue(), params.sourceNames.last())
        params.text = "hi @ann and @bob_2!"
        // A mention is the run after "@" (underscores and digits included, as "bob_2" shows) and
        // stops before the "!"; the result prints as a JSON array.
        assertEquals("[\"ann\",\"bob_2\"]", params.extractMentions().toString())
        params.text = "no names here"
        // Text with no mention gives null, not an empty array.
        assertNull(params.extractMentions())
    }

    @Test
    fun cacheKeysAndResults() {
        // Each cache key carries its own string in name, which differs from the constant's
        // identifier.
        assertEquals("search-result-no-autocomplete-store", CacheKeys.SEARCH_RESULT_NO_AUTOCOMPLETE_STORE.name)
        assertEquals("half_font_chooser_search_repo", CacheKeys.HALF_FONT_CHOOSER_SEARCH_REPO.name)
        assertEquals(DownloadResult(File("a.png"), FileType.IMAGE), DownloadResult(File("a.png"), FileType.IMAGE))
        assertNotEquals(DownloadResult(File("a.png"), FileType.IMAGE), DownloadResult(File("a.png"), FileType.VIDEO))
        val failed = UploadResult(uploadItemId = 4, isSpacesPost = false)
        // Building with only an item id and the spaces flag gives a failed result: imageId -1, no
        // challenge and no tags.
        assertEquals(listOf(false, -1L, null, true), listOf(failed.isSuccess, failed.imageId, failed.challengeId, failed.tags.isEmpty()))
        val open = PreviewScreenOpenParams("item", "owner", true, null, "files")
        // Touch point, source sid and item type stay null when they are not passed.
        assertEquals(listOf(null, null, null), listOf(open.touchPoint, open.sourceSid, open.itemType))
    }
}
