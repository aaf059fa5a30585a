/*
 * Album types, each carrying its lowercase snake_case string value.
 */
package com.picsart.chooser.media

enum class AlbumType(val value: String) { CHALLENGE_ALBUM("challenge_album") }
