/*
 * Chooser modes; intent() sends the chosen one by name under chooser.mode.
 */
package com.picsart.chooser.media

enum class MediaChooserMode { MEDIA_FLOW, REPLAY, GRID_COLLAGE }
