/*
 * Starts the chooser screen for a result. Both open methods build the same intent through
 * intent(), which names the chooser activity by class inside the caller's own package and flattens
 * the config and analytics into plain extras. They differ only in where the package name comes
 * from and in whether caller extras are added. The result returns to that fragment's or activity's
 * onActivityResult with the given request code.
 */
package com.picsart.chooser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/** Opens the media chooser for a result, from a fragment or an activity. */
interface MediaChooserService {
    fun openForFragment(fragment: Fragment, config: ChooserOpenConfig, analytics: ChooserAnalyticsData, requestCode: Int)

    fun openForActivity(activity: Activity, config: ChooserOpenConfig, analytics: ChooserAnalyticsData, requestCode: Int, extras: Bundle?)

    /** Starts the chooser screen by class name; the config travels as plain extras. */
    class Default : MediaChooserService {
        override fun openForFragment(fragment: Fragment, config: ChooserOpenConfig, analytics: ChooserAnalyticsData, requestCode: Int) {
            fragment.startActivityForResult(intent(fragment.requireContext().packageName, config, analytics, null), requestCode)
        }

        override fun openForActivity(activity: Activity, config: ChooserOpenConfig, analytics: ChooserAnalyticsData, requestCode: Int, extras: Bundle?) {
            activity.startActivityForResult(intent(activity.packageName, config, analytics, extras), requestCode)
        }

        fun intent(packageName: String, config: ChooserOpenConfig, analytics: ChooserAnalyticsData, extras: Bundle?): Intent {
            val media = config.mediaConfig
            val intent = Intent().setClassName(packageName, CHOOSER_ACTIVITY)
            // Extras merge in order: media config extras, then caller extras, then the chooser
            // keys below, so a later put overwrites an earlier one with the same key and the
            // chooser keys always win.
            media.extras?.let { intent.putExtras(it) }
            extras?.let { intent.putExtras(it) }
            // Enums travel by name, e.g. MediaContentType.PHOTO as the string PHOTO.
            intent.putExtra("chooser.touch_point", media.touchPoint.name)
            intent.putExtra("chooser.mode", media.mode.name)
            intent.putExtra("chooser.content_type", media.contentType.name)
            intent.putExtra("chooser.tab", config.selectedTab.name)
            intent.putExtra("chooser.album", media.albumConfig.preselected.albumType)
            intent.putExtra("chooser.max_selection", config.maxSelection)
            intent.putExtra("chooser.challenge_type", media.challengeType)
            // Analytics values may be null; putExtra then stores null under the key.
            intent.putExtra("chooser.session_id", analytics.sessionId)
            intent.putExtra("chooser.sid", analytics.sid)
            intent.putExtra("chooser.source", analytics.source)
            return intent
        }
    }

    companion object {
        const val CHOOSER_ACTIVITY = "com.picsart.chooser.root.ChooserActivity"
    }
}
