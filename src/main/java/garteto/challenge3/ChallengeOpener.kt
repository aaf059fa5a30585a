/*
 * Groups static entry points for launching challenge flows. These are a login gate, the media
 * chooser configured by challenge type, the challenge or ended-challenge screen, the drawing
 * projects screen, and share-link creation. Small helpers handle source strings, clipboard tags
 * and URI query parameters. Everything lives in the companion object. The only mutable state is
 * challengeShareInProgress, which shareChallenge checks and sets. openChooser and openDrawProjects
 * both start their screens with request code 171.
 */
package garteto.challenge3

import android.app.Activity
import android.app.SharedElementCallback
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.facebook.drawee.view.SimpleDraweeView
import com.picsart.chooser.ChooserAnalyticsData
import com.picsart.chooser.ChooserOpenConfig
import com.picsart.chooser.ChooserTabType
import com.picsart.chooser.ConfigType
import com.picsart.chooser.MediaChooserService
import com.picsart.chooser.MediaChooserTouchPoint
import com.picsart.chooser.MediaContentType
import com.picsart.chooser.StickerItemLoaded
import com.picsart.chooser.media.AlbumType
import com.picsart.chooser.media.IconParams
import com.picsart.chooser.media.MediaChooserConfig
import com.picsart.chooser.media.MediaChooserMode
import com.picsart.chooser.media.albums.AlbumChooserConfig
import com.picsart.chooser.media.albums.PreselectedAlbumConfig
import com.picsart.chooser.media.challenge.ChallengeAlbum
import com.picsart.logger.PALog
import com.picsart.sidmanager.SidProvider
import com.picsart.studio.apiv3.model.Challenge
import com.picsart.studio.challenge.ended.EndedChallengeActivity
import com.picsart.studio.common.constants.SourceParam
import com.picsart.user.userstate.UserStateSingleton
import java.util.Locale
import garteto.auth.LoginChecker
import garteto.auth.ChallengeCallback
import garteto.clipboard.ClipboardHelper
import garteto.di.ServiceLocator
import garteto.di.KoinComponent
import garteto.navigation.ActivityNavigator
import garteto.navigation.LoginNavigator
import garteto.pair.SharedElementPair
import garteto.session.IntentSessionInfo
import garteto.share.ShareLinkRequest
import garteto.share.ShareLinkViewModelFactory
import garteto.transition.ActivityOptionsHelper
import mutnauq.sucof.nevird.R

class ChallengeOpener : KoinComponent {
    companion object {
        /**
         * Once shareChallenge sets this to true, any later shareChallenge call returns at once
         * while it stays true.
         */
        @JvmField
        var challengeShareInProgress = false

        /**
         * Matched case-insensitively, in array order, by stripSourcePrefix.
         */
        @JvmField
        val sourcePrefixes = arrayOf(
            "ec", "dc", "sc", "pc", "dir", "dsr", "wap", "wpp", "wdp", "gd", "fte", "dpc",
            "src", "irc", "cc", "gc", "fc", "rc"
        )

        /**
         * Returns true only for a logged-in, registered user. A user who is not logged in is sent
         * to the login screen. A logged-in but unregistered user gets LoginNavigator.source set
         * before LoginNavigator.start, and then challengeCallback.onLoginRequired is called with
         * an empty Bundle and the tag "challenge".
         */
        @JvmStatic
        fun ensureLoggedIn(activity: FragmentActivity, fragment: Fragment?, requestCode: Int, challengeCallback: ChallengeCallback): Boolean {
            if (!LoginChecker.isLoggedIn(activity)) {
                ActivityNavigator.openLoginScreen(activity)
                return false
            }
            if (!UserStateSingleton.getInstance().isRegistered()) {
                LoginNavigator.source = SourceParam.UPLOAD_TO_PA.value
                LoginNavigator.start(activity.intent, null)
                challengeCallback.onLoginRequired(Bundle(), fragment, "challenge")
                return false
            }
            return true
        }

        @JvmStatic
        fun openChooser(
            activity: FragmentActivity,
            fragment: Fragment?,
            source: String,
            type: Challenge.Type?,
            challenge: Challenge,
            stickerItemLoaded: StickerItemLoaded?,
            origin: String?
        ) {
            val bundle = Bundle()
            bundle.putString("extra.challenge.id", challenge.id)
            var album: ChallengeAlbum?
            val asset = challenge.asset
            // A challenge album is built only when the asset has a non-empty chooserMixedUrl; the
            // COLLAGE_DIRECT_SUBMIT branch below discards it again.
            if (asset != null && !TextUtils.isEmpty(asset.chooserMixedUrl)) {
                album = ChallengeAlbum(
                    challenge.id,
                    asset.chooserMixedUrl,
                    asset.chooserPhotosUrl,
                    asset.iconUrl,
                    asset.title,
                    asset.type
                )
            } else {
                album = null
            }
            var mode = MediaChooserMode.MEDIA_FLOW
            val notPhotoOnly: Boolean
            val notFreestyle: Boolean
            val notDirectSubmit: Boolean
            // Derives the flags from the type. For PHOTOGRAPHY: notPhotoOnly is false,
            // notFreestyle is true, notDirectSubmit is true. For COLLAGE_DIRECT_SUBMIT:
            // notPhotoOnly and notDirectSubmit are false and the album is dropped. For a null type
            // all three flags are true, the mode stays MEDIA_FLOW and no CHALLENGE_TYPE extra is
            // written.
            if (type != null) {
                notPhotoOnly = type != Challenge.Type.PHOTOGRAPHY && type != Challenge.Type.COLLAGE_DIRECT_SUBMIT
                notFreestyle = type != Challenge.Type.FREESTYLE
                if (type == Challenge.Type.REPLAY) {
                    mode = MediaChooserMode.REPLAY
                }
                if (type == Challenge.Type.COLLAGE) {
                    mode = MediaChooserMode.GRID_COLLAGE
                    bundle.putString("editor_mode", "grid")
                    bundle.putString("opening_tool", "grid")
                    val challengeDataBundle = Bundle()
                    challengeDataBundle.putBoolean("intent.extra.IS_FROM_CHALLENGES", true)
                    challengeDataBundle.putString("extra.challenge.id", challenge.id)
                    bundle.putBundle("intent.extra.CHALLENGE_DATA_BUNDLE", challengeDataBundle)
                }
                if (type == Challenge.Type.COLLAGE_DIRECT_SUBMIT) {
                    notDirectSubmit = false
                    album = null
                } else {
                    notDirectSubmit = true
                }
                // The value is the enum's ordinal, so reordering the Challenge.Type constants
                // changes what is passed.
                bundle.putInt("intent.extra.CHALLENGE_TYPE", type.ordinal)
            } else {
                notDirectSubmit = true
                notPhotoOnly = true
                notFreestyle = true
            }
            bundle.putBoolean("intent.extra.IS_FROM_CHALLENGES", true)
            val chooserAnalyticsData = ChooserAnalyticsData(
                IntentSessionInfo.fromIntent(activity.intent).sessionId, SidProvider.current.value, source
            )
            // Lowercased with Locale.ROOT, so STICKER_REMIX becomes "sticker_remix" under any
            // device locale.
            val typeName: String? = if (type != null) type.name.lowercase(Locale.ROOT) else null
            val isStickerRemix = type == Challenge.Type.STICKER_REMIX
            val notReplay = type != Challenge.Type.REPLAY
            // Uses the challenge album's value when an album survived, otherwise "local_recent".
            val albumValue = (if (album != null) AlbumType.CHALLENGE_ALBUM.value else null) ?: "local_recent"
            val albumChooserConfig = AlbumChooserConfig(
                album, notPhotoOnly, notReplay, false, PreselectedAlbumConfig(albumValue, null, null)
            )
            // FREESTYLE gives true, because notPhotoOnly is true and the mode is MEDIA_FLOW.
            // REPLAY and COLLAGE give false because of their modes, and PHOTOGRAPHY gives false
            // because it is photo-only.
            val mediaFlowIcon = notPhotoOnly && mode != MediaChooserMode.GRID_COLLAGE && mode != MediaChooserMode.REPLAY
            val mediaChooserConfig = MediaChooserConfig(
                MediaChooserTouchPoint.CHALLENGE_ADD_PHOTO, false, mode, MediaContentType.PHOTO, albumChooserConfig,
                IconParams(notDirectSubmit, mediaFlowIcon, isStickerRemix), null, notPhotoOnly, notFreestyle,
                origin, stickerItemLoaded, null, null, null, bundle, typeName, null, null
            )
            val chooserOpenConfig = ChooserOpenConfig(
                ConfigType.MEDIA, notPhotoOnly, mode == MediaChooserMode.GRID_COLLAGE, 10, false, false, true,
                ChooserTabType.ALBUMS, mediaChooserConfig, false, true, null, null, null, false
            )
            val mediaChooserService =
                ServiceLocator.injectLazy(activity, MediaChooserService::class.java).value
            // Opens from the fragment when one is given, otherwise from the activity, with request
            // code 171 either way.
            if (fragment != null) {
                mediaChooserService.openForFragment(fragment, chooserOpenConfig, chooserAnalyticsData, 171)
            } else {
                mediaChooserService.openForActivity(activity, chooserOpenConfig, chooserAnalyticsData, 171, null)
            }
        }

        @JvmStatic
        fun openChallenge(context: Context?, challenge: Challenge, source: String?, view: View?, bundle: Bundle?) {
            if (context == null) {
                return
            }
            if ("ended" == challenge.state) {
                val intent = Intent(context, EndedChallengeActivity::class.java)
                intent.putExtra("intent.extra.CHALLENGE", challenge)
                intent.putExtra("intent.extra.ANALYTICS_SOURCE", source)
                context.startActivity(intent)
                return
            }
            if (!TextUtils.isEmpty(challenge.name)) {
                val intent = Intent()
                intent.setClassName(context, "com.picsart.challenge.activity.ChallengesActivity")
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                intent.putExtra("intent.extra.CHALLENGE_STATE", challenge.state)
                intent.putExtra("intent.extra.CHALLENGE", challenge)
                intent.putExtra("intent.extra.ANALYTICS_SOURCE", source)
                challenge.type.attach(intent)
                // The shared-element transition on the cover is used only for "active" challenges
                // that have a source view and are opened from an Activity context.
                if ("active" == challenge.state && view != null && context is Activity) {
                    val activity = context
                    activity.setExitSharedElementCallback(object : SharedElementCallback() {
                        override fun onSharedElementEnd(
                            sharedElementNames: MutableList<String>?,
                            sharedElements: MutableList<View>?,
                            sharedElementSnapshots: MutableList<View>?
                        ) {
                            super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots)
                            // Drawee views hidden by the transition are made visible again
                            for (sharedView in sharedElements!!) {
                                if (sharedView is SimpleDraweeView && sharedView.visibility != View.VISIBLE) {
                                    PALog.debug("transition_check", "view is set to visible by force")
                                    sharedView.visibility = View.VISIBLE
                                }
                            }
                            // Clears the callback after its first run, so it does not affect later
                            // transitions of this activity.
                            activity.setExitSharedElementCallback(null)
                        }
                    })
                    // The cover is looked up under the given view by challenge_cover and paired
                    // with the transition name "cover".
                    val coverView = view.findViewById<View>(R.id.challenge_cover)
                    context.startActivity(
                        intent,
                        ActivityOptionsHelper.makeOptions(activity, SharedElementPair(coverView, "cover")).options.toBundle()
                    )
                } else {
                    context.startActivity(intent)
                }
            }
        }

        @JvmStatic
        fun openDrawProjects(activity: FragmentActivity, challenge: Challenge) {
            // Writes both the challenge's own type ordinal and the DRAWING type attachment to the
            // intent, and uses the same request code 171 as openChooser.
            val intent = Intent()
            intent.setClassName(activity, "com.socialin.android.photo.draw.DrawProjectsActivity")
            intent.putExtra("ANALYTICS_CUSTOM_SESSION_ID", IntentSessionInfo.fromIntent(activity.intent).sessionId)
            intent.putExtra("who_opened_camera", 22)
            intent.putExtra("intent.extra.CHALLENGE_TYPE", challenge.type.ordinal)
            intent.putExtra("extra.challenge.id", challenge.id)
            intent.putExtra("force_open_pa_drawing", true)
            intent.putExtra("show_color_promo", false)
            Challenge.Type.DRAWING.attach(intent)
            activity.startActivityForResult(intent, 171)
        }

        /**
         * Removes the first matching entry of [sourcePrefixes] from the start of the value.
         */
        @JvmStatic
        fun stripSourcePrefix(value: String?): String? {
            // Null or empty input is returned unchanged, and so is a value that matches no prefix.
            // The comparison uses lowercased copies, but the cut is made on the original value, so
            // the remainder keeps its casing. For example, "DIRabc" matches "dir" and yields
            // "abc".
            if (!TextUtils.isEmpty(value)) {
                val lowerCase = value!!.lowercase(Locale.getDefault())
                for (i in 0 until sourcePrefixes.size) {
                    val prefix = sourcePrefixes[i].lowercase(Locale.getDefault())
                    if (lowerCase.startsWith(prefix)) {
                        // After a successful startsWith this index is 0, so the cut lands at the
                        // prefix length.
                        val index = lowerCase.indexOf(prefix)
                        val substring: String? = value.substring(prefix.length + index, value.length)
                        if (substring != null) {
                            return substring
                        }
                        return value
                    }
                }
            }
            return value
        }

        @JvmStatic
        fun copyContestTag(activity: FragmentActivity, contestName: String?, tag: String?) {
            val clipboardManager = ClipboardHelper.clipboardManager(activity)
            val appName = activity.getString(R.string.app_name).lowercase(Locale.getDefault())
            val suffix = if (TextUtils.isEmpty(tag)) "" else " " + tag
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                    "exampleapp_contest_name",
                    "$contestName #$appName @$appName$suffix"
                )
            )
        }

        @JvmStatic
        fun copyQueryParams(uri: Uri, intent: Intent) {
            val queryParameterNames = uri.queryParameterNames
            if (queryParameterNames != null && queryParameterNames.size > 0) {
                for (name in queryParameterNames) {
                    intent.putExtra(name, uri.getQueryParameter(name))
                }
            }
        }

        @JvmStatic
        fun shareChallenge(fragment: Fragment, challenge: Challenge?, challengeId: String?, shareSource: String?) {
            if (challengeShareInProgress) {
                return
            }
            challengeShareInProgress = true
            val link = if (challengeId != null) "exampleapp://challenges?id=" + challengeId else "exampleapp://challenges"
            (ServiceLocator.resolve(fragment.requireContext(), ShareLinkViewModelFactory::class.java)
                .create(ShareLinkRequest(link, shareSource, "Share")) as LiveData<*>)
                .observe(fragment.viewLifecycleOwner, ShareLinkObserver(fragment, challenge, shareSource, challengeId))
        }
    }
}
