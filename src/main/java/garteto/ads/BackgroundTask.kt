/*
 * Runs one of four background jobs picked by taskType, reading subject, payload and extra with a
 * different meaning for each job. Job 0 shows a splash native ad in an activity's content view
 * through NativeAdManager. Job 1 writes a bitmap to a JPEG file and returns its path. Job 2 loads
 * an animation composition from a disk cache or over the network and stores any parsed result in
 * the in-memory CompositionCache. Any other taskType builds VideoItem objects from chosen media
 * items that have a loadable thumbnail.
 */
package garteto.ads

import android.content.Context
import android.graphics.Bitmap
import android.util.Pair
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.network.FileExtension
import com.picsart.chooser.ChooserResultModel
import com.picsart.chooser.MediaItemLoaded
import com.picsart.studio.common.constants.SourceParam
import com.picsart.studio.common.selection.Resource
import com.picsart.studio.editor.main.util.RemixSource
import com.picsart.studio.editor.tools.addobjects.items.VideoItem
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.Callable
import java.util.zip.ZipInputStream
import garteto.animation.AnimationComposition
import garteto.animation.AnimationNetwork
import garteto.animation.CompositionFactory
import garteto.animation.CompositionResult
import garteto.animationcache.CompositionCache
import garteto.animationlog.AnimationLogger
import garteto.animationnetwork.FetchResult
import garteto.animationnetwork.NetworkCache
import garteto.animationnetwork.NetworkFetcher
import garteto.animationnetwork.UrlFetcher
import garteto.bitmapio.BitmapFiles
import garteto.cachedirs.AddObjectsCache
import garteto.chooseritems.ChooserItemMapper
import garteto.itemmetadata.ChooserMetadataBinder
import garteto.di.ServiceLocator
import garteto.splashad.SplashNativeAd
import garteto.thumbnails.VideoThumbnailProvider

/**
 * Each constructor argument is cast by call() to the type its taskType needs, so a wrong type or a
 * missing non-null value fails with a cast or null-pointer exception when the task runs, not when
 * it is created.
 */
class BackgroundTask(
    @JvmField val subject: Any?,
    @JvmField val taskType: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?
) : Callable<Any?> {

    override fun call(): Any? {
        when (taskType) {
            0 -> {
                val activity = subject as FragmentActivity
                val viewGroup = activity.findViewById<ViewGroup>(android.R.id.content)
                val nativeAd = payload as NativeAdItem
                val currentAd = nativeAd.activeAd
                // A null listener is dereferenced only when the splash ad has finished or the show
                // fails, so it must be non-null whenever either case can happen.
                val listener = extra as SplashAdController.Callback?
                if (currentAd is SplashNativeAd) {
                    // A splash ad that has already finished is not shown again; the listener hears
                    // onFinished and the job ends.
                    if (currentAd.isFinished) {
                        listener!!.onFinished()
                        return null
                    }
                    // The splash ad is bound to this activity before showAd attaches it to the
                    // activity's content view.
                    currentAd.activity = activity
                }
                // showAd returns false when the view is missing, ads are skipped, the device is
                // offline, or the ad is not loaded, has expired, or is not yet shown and out of
                // limits.
                if (!NativeAdManager.getInstance(activity).showAd(
                        "app_open_splash",
                        nativeAd, viewGroup, activity.getApplicationContext()
                    )
                ) {
                    listener!!.onShowFailed()
                }
                return null
            }

            1 -> {
                val bitmap = subject as Bitmap
                // A random UUID gives each save its own file in the folder; the name has no
                // extension.
                val fileName = UUID.randomUUID().toString()
                val folder = payload as String
                // The result of mkdirs is ignored, so an existing folder is fine.
                File(folder).mkdirs()
                // The weak reference may already be cleared, in which case save gets a null
                // context.
                val context = (extra as WeakReference<Context>?)!!.get()
                BitmapFiles.save(
                    File(folder, fileName),
                    bitmap,
                    Bitmap.CompressFormat.JPEG,
                    context
                )
                // The result joins folder and name with a slash, e.g. "/data/tmp" gives
                // "/data/tmp/<uuid>".
                return folder + "/" + fileName
            }

            2 -> {
                val context = subject as Context
                val url = payload as String?
                val cacheKey = extra as String?
                val fetcher: NetworkFetcher = AnimationNetwork.fetcher ?: synchronized(NetworkFetcher::class.java) {
                    AnimationNetwork.fetcher ?: NetworkFetcher(
                        AnimationNetwork.cacheProvider(context),
                        UrlFetcher()
                    ).also { AnimationNetwork.fetcher = it }
                }
                var composition: AnimationComposition? = null
                // Without a cacheKey both the disk-cache lookup and the in-memory cache store are
                // skipped, so the animation always comes from the network.
                if (cacheKey != null) {
                    val cache = fetcher.cache
                    // a cached JSON file is preferred, a cached ZIP file is the fallback
                    val cached: Pair<FileExtension, InputStream>? = try {
                        val jsonFile = File(cache.cacheDir(), NetworkCache.fileNameFor(url, FileExtension.JSON, false))
                        var file: File? = jsonFile
                        if (!jsonFile.exists()) {
                            val zipFile = File(cache.cacheDir(), NetworkCache.fileNameFor(url, FileExtension.ZIP, false))
                            file = if (zipFile.exists()) zipFile else null
                        }
                        if (file == null) {
                            null
                        } else {
                            val stream = FileInputStream(file)
                            // The format is chosen only by the file's ".zip" suffix; any other
                            // cached file is parsed as JSON.
                            val extension =
                                if (file.absolutePath.endsWith(".zip")) FileExtension.ZIP else FileExtension.JSON
                            AnimationLogger.debug()
                            Pair<FileExtension, InputStream>(extension, stream)
                        }
                    } catch (e: FileNotFoundException) {
                        null
                    }
                    if (cached != null) {
                        val extension = cached.first
                        val data = cached.second
                        // value is null when parsing fails, and then composition stays null and
                        // the network path below runs.
                        composition = (if (extension == FileExtension.ZIP) CompositionFactory.fromZipStream(
                            context,
                            ZipInputStream(data),
                            cacheKey
                        ) else CompositionFactory.fromJsonStream(data, cacheKey)).value
                    }
                }
                val result: CompositionResult<AnimationComposition>
                if (composition == null) {
                    AnimationLogger.debug()
                    AnimationLogger.debug()
                    var fetchResult: FetchResult? = null
                    result = try {
                        val fetched = UrlFetcher.fetch(url)
                        fetchResult = fetched
                        val connection = fetched.connection
                        var successful = false
                        try {
                            // Integer division maps every 2xx status to 2, e.g. 204/100 = 2 passes
                            // while 304/100 = 3 fails; an IOException while reading the status
                            // also counts as failure.
                            if (connection.responseCode / 100 == 2) {
                                successful = true
                            }
                        } catch (e: IOException) {
                            // treated as an unsuccessful response
                        }
                        if (!successful) {
                            // An unsuccessful response becomes a failed result carrying
                            // fetched.errorMessage() and is not thrown.
                            CompositionResult<AnimationComposition>(IllegalArgumentException(fetched.errorMessage()))
                        } else {
                            val fromNetwork = fetcher.fetchFromStream(
                                context, url, connection.inputStream, connection.contentType, cacheKey
                            )
                            AnimationLogger.debug()
                            fromNetwork
                        }
                    } catch (e: Exception) {
                        CompositionResult<AnimationComposition>(e)
                    } finally {
                        // The fetch result is closed on every path once it exists; a failed close
                        // is only logged and does not change the result.
                        if (fetchResult != null) {
                            try {
                                fetchResult.close()
                            } catch (e: IOException) {
                                AnimationLogger.warning(
                                    "LottieFetchResult close failed ",
                                    e
                                )
                            }
                        }
                    }
                } else {
                    result = CompositionResult<AnimationComposition>(composition)
                }
                // Only a successful composition goes into the memory cache, including one just
                // read from disk.
                if (cacheKey != null) {
                    val value = result.value
                    if (value != null) {
                        CompositionCache.INSTANCE.cache.put(cacheKey, value)
                    }
                }
                return result
            }

            else -> {
                // Any taskType other than 0, 1 and 2 lands here; a null activity yields an empty
                // list.
                val mediaItems = subject as List<*>
                val items: ArrayList<VideoItem> = ArrayList<VideoItem>(mediaItems.size)
                val activity = payload as AppCompatActivity?
                if (activity != null) {
                    val thumbnailProvider = ServiceLocator.get(activity, VideoThumbnailProvider::class.java)
                    // Items whose thumbnail fails to load are skipped, so the returned list can be
                    // shorter than the input.
                    mediaItems.forEachIndexed { index, element ->
                        val loaded = element as MediaItemLoaded
                        val thumbnailBitmap = thumbnailProvider.loadThumbnail(loaded.videoPath)
                        if (thumbnailBitmap != null) {
                            val item = VideoItem()
                            item.cacheDirectory = AddObjectsCache.getCacheDirectoryForAddObjects()
                            item.isVideoSource = true
                            item.applyBitmap(thumbnailBitmap, AddObjectsCache.getCacheDirectoryForAddObjects(), null)
                            ChooserMetadataBinder.bind(item.metadata(), loaded)
                            // The resource is created from the media item's resource id.
                            item.resource = Resource.create(loaded.resourceId())
                            // Only the SEARCH source parameter maps to ADD_VIDEO_SEARCH; every
                            // other value maps to ADD_VIDEO_DIRECTORY.
                            val source = if (loaded.sourceParam == SourceParam.SEARCH.value
                            ) RemixSource.ADD_VIDEO_SEARCH else RemixSource.ADD_VIDEO_DIRECTORY
                            val data = item.imageItemData
                            // When the item has no image data, its remix source is left unset.
                            if (data != null) {
                                data.remixSource = source
                            }
                            item.sourceInfo = ChooserItemMapper.toSourceInfo(loaded)
                            // Analytics info is read at the element's position in the input list,
                            // even when earlier items were skipped, so analyticsInfos needs an
                            // entry for every input position.
                            item.analyticsInfo = (extra as ChooserResultModel).analyticsInfos
                                .get(index)
                            items.add(item)
                        }
                    }
                }
                return items
            }
        }
    }
}
