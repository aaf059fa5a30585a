package garteto.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.picsart.userProjects.internal.projectsExporter.galleryDownloader.FileType;

import java.io.File;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import garteto.copilot.CopilotSettings;
import garteto.gallerydownload.DownloadResult;
import garteto.metadata.RequestOptions;
import garteto.metadata.ShareParams;
import garteto.nM.CacheKeys;
import garteto.upload.UploadResult;

@RunWith(RobolectricTestRunner.class)
public class SmallModelsTest {

    @Test
    public void copilotSettingsCompareByEnabled() {
        assertEquals(new CopilotSettings(true), new CopilotSettings(true));
        assertNotEquals(new CopilotSettings(true), new CopilotSettings(false));
        assertEquals(Boolean.hashCode(false), new CopilotSettings(false).hashCode());
        assertEquals("EditorCopilotSettings(enabled=true)", new CopilotSettings(true).toString());
    }

    @Test
    public void requestOptionsMaskNullsItsArguments() {
        RequestOptions options = new RequestOptions(true, true, true, "d", 5L, "c", "u", true, true, "cat", 0x5 | 0x8000 | 0x4000000);
        assertNull(options.allowComments);
        assertEquals(Boolean.TRUE, options.allowLikes);
        assertNull(options.allowShares);
        assertNull(options.caption);
        assertNull(options.category);
        assertEquals("d", options.description);
        assertEquals(Long.valueOf(5), options.timestamp);
        assertEquals("u", options.userId);
        RequestOptions cleared = new RequestOptions(true, true, true, "d", 5L, "c", "u", true, true, "cat", 0x100 | 0x800 | 0x10000 | 0x20000 | 0x800000);
        assertNull(cleared.description);
        assertNull(cleared.timestamp);
        assertNull(cleared.userId);
        assertNull(cleared.featured);
        assertNull(cleared.hidden);
        assertEquals("c", cleared.caption);
        assertFalse(cleared.fromCache);
    }

    @Test
    public void shareParamsListSourcesAndMentions() {
        ShareParams params = new ShareParams();
        assertEquals(com.picsart.studio.common.constants.SourceParam.OTHER.getName(), params.sourceName);
        assertEquals(13, params.sourceNames.size());
        assertEquals(com.picsart.studio.common.constants.SourceParam.CONTEST.getName(), params.sourceNames.get(0));
        assertEquals(com.picsart.studio.common.constants.SourceParam.SAVE_RIBBON.getValue(), params.sourceNames.get(12));
        params.text = "hi @ann and @bob_2!";
        JSONArray mentions = params.extractMentions();
        assertEquals("[\"ann\",\"bob_2\"]", mentions.toString());
        params.text = "no names here";
        assertNull(params.extractMentions());
        params.text = null;
        assertNull(params.extractMentions());
    }

    @Test
    public void cacheKeysAreTheNamedKeys() {
        assertEquals("search-result-no-autocomplete-store", CacheKeys.SEARCH_RESULT_NO_AUTOCOMPLETE_STORE.name);
        assertEquals("cache-client", CacheKeys.CACHE_CLIENT.name);
        assertEquals("half_font_chooser_search_repo", CacheKeys.HALF_FONT_CHOOSER_SEARCH_REPO.name);
    }

    @Test
    public void downloadAndFailedUploadResults() {
        File file = new File("a.png");
        assertEquals(new DownloadResult(file, FileType.IMAGE), new DownloadResult(new File("a.png"), FileType.IMAGE));
        assertNotEquals(new DownloadResult(file, FileType.IMAGE), new DownloadResult(file, FileType.VIDEO));
        UploadResult failed = new UploadResult("ch-1", 4, false);
        assertFalse(failed.isSuccess());
        assertEquals(-1L, failed.getImageId());
        assertEquals("ch-1", failed.getChallengeId());
        assertTrue(failed.getTags().isEmpty());
    }
}
