/*
 * Forwards each event unchanged to the app-wide analytics utility, which is looked up for the
 * given context on every call.
 */
package garteto.analytics

import android.content.Context
import com.picsart.studio.apiv3.util.AnalyticUtils

/** Sends analytics events through the app's sink. */
class AnalyticsUseCase(private val context: Context) {
    fun track(event: AnalyticEvent) {
        AnalyticUtils.getInstance(context).track(event)
    }
}
