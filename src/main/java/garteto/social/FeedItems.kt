/*
 * Plain holders, one per kind of feed card, each wrapping the single value that card shows;
 * collections carry their own id and name pair.
 */
package garteto.social

import com.picsart.image.ImageItem
import com.picsart.user.model.ViewerUser

// Feed items by what their card shows.

class PhotoFeedItem(@JvmField val photo: ImageItem)

class TagFeedItem(@JvmField val tag: String)

class SearchFeedItem(@JvmField val query: String)

class CollectionFeedItem(@JvmField val collection: FeedCollection)

class FeedCollection(@JvmField val id: String, @JvmField val name: String)

class UserFeedItem(@JvmField val user: ViewerUser)

class ProfileFeedItem(@JvmField val user: ViewerUser)
