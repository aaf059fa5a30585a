/*
 * Fills the settings screen from pref_general, inflating into the manager's current screen, and
 * throws if no preference manager exists yet.
 */
package garteto.settings

import com.picsart.studio.R
import garteto.preference.BasePreferenceFragment

class ColorPreferenceFragment : BasePreferenceFragment() {
    override fun createPreferences(rootKey: String?) {
        val manager = preferenceManager ?: throw RuntimeException("This should be called after super.onCreate.")
        preferenceScreen = manager.inflateFromResource(context, R.xml.pref_general, manager.preferenceScreen)
    }
}
