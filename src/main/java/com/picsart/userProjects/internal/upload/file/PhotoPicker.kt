/*
 * Names the media types and wraps one of them in a picker request.
 */
package com.picsart.userProjects.internal.upload.file

/** What the upload picker is asked for. */
object PhotoPicker {
    enum class Type { PHOTO, VIDEO }

    data class Request(val type: Type)
}
