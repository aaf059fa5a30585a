package garteto.preference

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat

/** Base of the app's settings screens: K2 sets up the screen for the given root key. */
abstract class BasePreferenceFragment : PreferenceFragmentCompat() {
    abstract fun K2(key: String?)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        K2(rootKey)
    }
}
