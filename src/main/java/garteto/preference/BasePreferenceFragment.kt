package garteto.preference

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat

/** Base of the app's settings screens: createPreferences sets up the screen for the given root key. */
abstract class BasePreferenceFragment : PreferenceFragmentCompat() {
    abstract fun createPreferences(rootKey: String?)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        createPreferences(rootKey)
    }
}
