/*
 * Keeps the files screen's analytics params and a session id that is created on first use.
 */
package com.picsart.userProjects.internal.files.analytics

import java.io.Serializable
import java.util.UUID

/** The files screen's analytics: the current params and one session id per screen session. */
class FilesAnalyticsManager(@JvmField var analyticParams: AnalyticParams = AnalyticParams()) {

    data class AnalyticParams(val source: String? = null, val openByPage: String? = null) : Serializable

    private var sessionId: String? = null

    /**
     * The first call makes a random UUID and later calls return that same one, so one manager
     * means one session.
     */
    fun sessionId(): String = sessionId ?: UUID.randomUUID().toString().also { sessionId = it }
}
