/*
 * Sets of search type keys, one set per layout; a key in none of them gets no layout from here.
 */
package garteto.search

import com.picsart.search.ui.model.SearchType

/** Which search types (by key) show as a list, a staggered grid or a plain grid. */
object SearchLayoutConfig {
    @JvmField
    val listTypes = setOf(SearchType.USERS.key, SearchType.FONTS.key)

    @JvmField
    val staggeredTypes = setOf(SearchType.IMAGES.key, SearchType.STICKERS.key)

    @JvmField
    val gridTypes = setOf(SearchType.TEMPLATES.key, SearchType.BACKGROUNDS.key)
}
