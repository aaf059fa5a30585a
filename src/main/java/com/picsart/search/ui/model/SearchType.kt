/*
 * Each kind carries a fixed string key, written out for each constant as its name in lower case
 * rather than derived from it.
 */
package com.picsart.search.ui.model

/** What a search looks for; key is the name the search screen and its layout config use. */
enum class SearchType(val key: String) {
    IMAGES("images"),
    STICKERS("stickers"),
    USERS("users"),
    FONTS("fonts"),
    TEMPLATES("templates"),
    BACKGROUNDS("backgrounds"),
    HASHTAG("hashtag"),
    HALF_FONT_CHOOSER_SEARCH("half_font_chooser_search")
}
