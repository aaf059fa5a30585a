package garteto.deeplinkparams

import android.net.Uri

/** Every query parameter of the link, with its first value. */
val Uri.map: Map<String, String>
    get() = if (isOpaque) emptyMap() else queryParameterNames.associateWith { getQueryParameter(it).orEmpty() }

/** The query parameters of the link held by "notify_tray_url" (links opened from a notification). */
val Uri.paramsFromNotifyTrayUrl: Map<String, String>
    get() = if (isOpaque) emptyMap() else getQueryParameter("notify_tray_url")?.let { Uri.parse(it).map }.orEmpty()
