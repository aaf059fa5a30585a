/*
 * Maps a feed item or action payload to an identifying string: a photo or user id in decimal, a
 * tag, a query, a collection id or a payload id.
 */
package garteto.resolver;

import garteto.action.ActionPayload;
import garteto.social.CollectionFeedItem;
import garteto.social.PhotoFeedItem;
import garteto.social.ProfileFeedItem;
import garteto.social.SearchFeedItem;
import garteto.social.TagFeedItem;
import garteto.social.UserFeedItem;

import org.jetbrains.annotations.NotNull;

public final class OwnerNameResolver {
    @NotNull
    public static final String resolveName(Object obj) {
        // The first matching type wins, and null or any other type yields the empty string. For
        // example, a PhotoFeedItem with photo id 42 gives "42".
        return obj instanceof PhotoFeedItem ? String.valueOf(((PhotoFeedItem) obj).photo.getId())
                : obj instanceof TagFeedItem ? ((TagFeedItem) obj).tag
                : obj instanceof SearchFeedItem ? ((SearchFeedItem) obj).query
                : obj instanceof CollectionFeedItem ? ((CollectionFeedItem) obj).collection.id
                : obj instanceof ActionPayload ? ((ActionPayload) obj).id
                : obj instanceof UserFeedItem ? String.valueOf(((UserFeedItem) obj).user.getId())
                : obj instanceof ProfileFeedItem ? String.valueOf(((ProfileFeedItem) obj).user.getId()) : "";
    }
}
