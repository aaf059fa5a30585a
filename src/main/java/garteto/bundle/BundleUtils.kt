package garteto.bundle

import android.os.Bundle
import java.io.Serializable

object BundleUtils {
    /** A bundle of the pairs; values are Boolean, Int, Long, String, Serializable or null. */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
        for ((key, value) in pairs) {
            when (value) {
                null -> putString(key, null)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                is Serializable -> putSerializable(key, value)
                else -> throw IllegalArgumentException("Unsupported type ${value.javaClass.name} for key \"$key\"")
            }
        }
    }
}
