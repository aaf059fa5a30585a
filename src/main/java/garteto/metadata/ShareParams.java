/*
 * Mutable set of sharing and export settings that callers fill in field by field. The constructor
 * preloads sourceNames with thirteen SourceParam names. extractMentions turns the text field into
 * a JSON array of @-mentions.
 */
package garteto.metadata;

import com.picsart.studio.common.EditingData;
import com.picsart.studio.common.constants.SourceParam;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

import garteto.regex.RegexUtils;

public final class ShareParams {
    public String name;
    public String imagePath;
    public String description;
    public int quality;
    public String format;
    public int width;
    public int height;
    public String shareUrl;
    public boolean isPublic;
    public boolean isDraft;
    public String category;
    public String fileName;
    public String sourceName = SourceParam.OTHER.getName();
    public String text;
    public JSONArray mentions;
    public String source;
    public long timeStamp;
    public String locale;
    public boolean isMentioned;
    public boolean isCompressed = false;
    public boolean isPremium = false;
    public String tag;
    public boolean isEdited;
    public boolean isSaved;
    public boolean isExported;
    public EditingData editingData;
    /**
     * The reference is final, but callers can still change the list's contents.
     */
    public final ArrayList<String> sourceNames = new ArrayList<>();

    public ShareParams() {
        this.sourceNames.add(SourceParam.CONTEST.getName());
        this.sourceNames.add(SourceParam.DRAWING.getName());
        this.sourceNames.add(SourceParam.SOURCE_EDITOR.getName());
        this.sourceNames.add(SourceParam.CHALLENGES.getName());
        this.sourceNames.add(SourceParam.CHALLENGE_RULES.getName());
        this.sourceNames.add(SourceParam.PROFILE.getName());
        this.sourceNames.add(SourceParam.SHARE_ACTION_SHEET.getName());
        this.sourceNames.add(SourceParam.SHARE_SCREEN.getName());
        this.sourceNames.add(SourceParam.SHARE_CHALLENGES_SCREEN.getName());
        this.sourceNames.add(SourceParam.EXPORT_SCREEN.getName());
        this.sourceNames.add(SourceParam.SECONDARY_SHARE_SCREEN.getName());
        this.sourceNames.add(SourceParam.PICSART_SHARE_SCREEN_FOR_CONTESTS.getName());
        this.sourceNames.add(SourceParam.SAVE_RIBBON.getValue());
    }

    public final JSONArray extractMentions() {
        // The pattern matches an @ followed by word characters, with at most one whitespace
        // character on each side, and captures the word. What each returned string holds is
        // decided by RegexUtils.findMatches.
        ArrayList<String> matches = RegexUtils.findMatches(this.text, "\\s?@(\\w+)\\s?");
        // Returns null, not an empty array, both when findMatches returns null and when it finds
        // nothing, so callers must check for null. Otherwise each match is appended in the list's
        // iteration order.
        JSONArray result = matches == null ? null : matches.isEmpty() ? null : new JSONArray();
        if (result != null) {
            Iterator<String> it = matches.iterator();
            while (it.hasNext()) {
                result.put(it.next());
            }
        }
        return result;
    }
}
