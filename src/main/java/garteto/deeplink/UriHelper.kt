/*
 * Small helpers that read values out of deep link URIs.
 */
package garteto.deeplink

import android.net.Uri
import androidx.core.net.toUri
import com.picsart.studio.common.constants.EventParam

/**
 * Reads the challenge id from the link itself first. If it is absent, it reads it from the link in
 * the target URL query parameter, and gives null if neither has one.
 */
fun getChallengeId(uri: Uri): String? {
    return uri.getQueryParameter(EventParam.CHALLENGE_ID.value)
        ?: uri.getQueryParameter(
            EventParam.TARGET_URL.value
        )?.toUri()?.getQueryParameter(EventParam.CHALLENGE_ID.value)
}

/**
 * Example: path /i/photo-42 gives 42; non-image paths, blank last segments and segments without
 * a hyphen give 0.
 */
fun getIdFromLastSegment(uri: Uri): Long = uri
    .takeIf { isImagePath(it) }
    ?.lastPathSegment
    ?.takeIf { it.isNotBlank() }
    ?.trim()
    ?.split("-")
    ?.takeIf { it.isNotEmpty() }
    ?.getOrNull(1)
    ?.takeIf { it.isNotEmpty() }
    ?.toLong() ?: 0L

/**
 * True only when the first path segment is i.
 */
fun isImagePath(uri: Uri): Boolean = uri.pathSegments?.firstOrNull() == "i"
