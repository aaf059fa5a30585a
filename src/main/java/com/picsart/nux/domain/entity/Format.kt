/*
 * Export formats, each with its lowercase name such as png.
 */
package com.picsart.nux.domain.entity

/** Export file formats. */
enum class Format(val formatName: String) {
    Jpg("jpg"),
    Png("png"),
    Mp4("mp4")
}
