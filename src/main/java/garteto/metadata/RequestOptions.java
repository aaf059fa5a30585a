/*
 * Holds optional request flags and texts, where null means the value was not given. The
 * constructor takes ten of the values plus a bit mask. Every other field starts null, except
 * fromCache, which starts false. Non-final fields can be set afterwards; final ones are fixed at
 * construction.
 */
package garteto.metadata;

import java.util.Map;

import org.json.JSONObject;

public final class RequestOptions {
    public final Boolean allowComments;
    public final Boolean allowLikes;
    public final Boolean allowShares;
    public String caption;
    public final String category;
    public String description;
    public Map<String, Boolean> extras;
    public final boolean fromCache;
    public final Boolean hidden;
    public String label;
    public Boolean locked;
    public JSONObject payload;
    public Boolean pinned;
    public final Integer sequenceNumber;
    public Boolean sponsored;
    public String subtitle;
    public Long timestamp;
    public String title;
    public String url;
    public Boolean verified;
    public final Boolean featured;
    public Boolean archived;
    public final String userId;

    public RequestOptions(Boolean allowComments, Boolean allowLikes, Boolean allowShares, String description, Long timestamp, String caption, String userId, Boolean featured, Boolean hidden, String category, int defaultsMask) {
        // Each set bit of defaultsMask leaves the matching argument unset (null).
        Boolean allowCommentsValue = (defaultsMask & 1) != 0 ? null : allowComments;
        Boolean allowLikesValue = (defaultsMask & 2) != 0 ? null : allowLikes;
        Boolean allowSharesValue = (defaultsMask & 4) != 0 ? null : allowShares;
        // The mask bits are not consecutive: 1, 2 and 4 cover the three allow flags, then 0x100,
        // 0x800, 0x8000, 0x10000, 0x20000, 0x800000 and 0x4000000 cover the rest in argument
        // order. For example, a mask of 0x101 (257) nulls allowComments and description and keeps
        // the other eight arguments. Bits outside these ten have no effect.
        String descriptionValue = (defaultsMask & 0x100) != 0 ? null : description;
        Long timestampValue = (defaultsMask & 0x800) != 0 ? null : timestamp;
        String captionValue = (defaultsMask & 0x8000) != 0 ? null : caption;
        String userIdValue = (defaultsMask & 0x10000) != 0 ? null : userId;
        Boolean featuredValue = (defaultsMask & 0x20000) != 0 ? null : featured;
        Boolean hiddenValue = (defaultsMask & 0x800000) != 0 ? null : hidden;
        String categoryValue = (defaultsMask & 0x4000000) != 0 ? null : category;
        this.allowComments = allowCommentsValue;
        this.allowLikes = allowLikesValue;
        this.allowShares = allowSharesValue;
        // Fields outside the argument list are reset here. Because sequenceNumber is final, it
        // stays null for the object's whole life.
        this.pinned = null;
        this.extras = null;
        this.title = null;
        this.subtitle = null;
        this.description = descriptionValue;
        this.url = null;
        this.timestamp = timestampValue;
        this.fromCache = false;
        this.sequenceNumber = null;
        this.label = null;
        this.caption = captionValue;
        this.userId = userIdValue;
        this.featured = featuredValue;
        this.payload = null;
        this.verified = null;
        this.archived = null;
        this.hidden = hiddenValue;
        this.category = categoryValue;
        this.sponsored = null;
        this.locked = null;
    }
}
