/*
 * Caches one instance per feature class and creates it on the first request through its
 * no-argument constructor. Each controller reads a boolean remote setting by key and falls back to
 * its own default.
 */
package garteto.feeditem

import com.picsart.studio.apiv3.model.Settings
import java.util.concurrent.ConcurrentHashMap

/** Feature controllers by class, each made on first use. */
object FeatureRegistry {
    /**
     * Under a race, two threads may each construct an instance, but putIfAbsent keeps one of them
     * and both callers get that one.
     */
    private val features = ConcurrentHashMap<Class<*>, Any>()

    /**
     * The class needs an accessible no-argument constructor, otherwise newInstance throws. cast
     * checks the stored value against type.
     */
    @JvmStatic
    fun <T : Any> getFeature(type: Class<T>): T =
        type.cast(features.getOrPut(type) { type.getDeclaredConstructor().newInstance() })

    /**
     * Reified shortcut for Kotlin: getFeature<AiGenerationFeatureController>() passes that
     * controller's Class.
     */
    inline fun <reified T : Any> getFeature(): T = getFeature(T::class.java)
}

/** A feature switched by a remote setting, with the default that applies until one arrives. */
open class FeatureController(private val key: String, private val defaultValue: Boolean) {
    /**
     * The setting is read on every call, not stored in the controller.
     */
    fun isEnabled(): Boolean = Settings.getBoolean(key, defaultValue)
}

/** Shows the AI badge on generated images. */
class AiGenerationFeatureController : FeatureController("feed_ai_badge_enabled", true)

/** Opens the context menu on a long press of a feed image. */
class LongPressContextMenuFeatureController : FeatureController("feed_long_press_menu_enabled", false)

/** Makes a feed image a plain click target instead of detecting double taps. */
class DoubleTapLikeCheckController : FeatureController("feed_plain_click_enabled", false)
