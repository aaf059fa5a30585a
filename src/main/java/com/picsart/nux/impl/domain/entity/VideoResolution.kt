/*
 * Video resolutions, each with a display title such as 720p.
 */
package com.picsart.nux.impl.domain.entity

/** The resolutions a video can be exported in, lowest first. */
enum class VideoResolution(val title: String) {
    P480("480p"),
    P720("720p"),
    P1080("1080p")
}
