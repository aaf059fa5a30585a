package garteto.views

import androidx.fragment.app.FragmentActivity
import android.widget.LinearLayout
import android.widget.TextView
import com.picsart.chooser.root.popup.ChooserAction
import com.picsart.sharesheet.api.ShareTarget
import garteto.chooser.ItemClickListener
import garteto.chooser.SuggestedEditItem
import garteto.functions.TriFunction
import garteto.items.ChooserItem
import garteto.models.ItemClickHandler
import garteto.settings.ColorPreferenceFragment
import garteto.sharetarget.ShareTargetLabelProvider
import garteto.suggestions.SuggestionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsShareChooserTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun colorPreferencesShowThePrefGeneralEntries() {
        val fragment = ColorPreferenceFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "prefs").commit()
        val screen = fragment.preferenceScreen
        assertEquals(listOf("pref_theme_color", "pref_dark_mode"), (0 until screen.preferenceCount).map { screen.getPreference(it).key })
        val rows = fragment.view as LinearLayout
        assertEquals(listOf("Theme colour", "Dark mode"), (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun shareLabelsNameOnlyTheGallery() {
        val labels = ShareTargetLabelProvider(activity)
        assertEquals("Share to", labels.title)
        assertEquals("Save to gallery", labels.getTargetLabel(ShareTarget.Id.GALLERY_TARGET_ID))
        assertNull(labels.getTargetLabel(ShareTarget.Id.MORE_TARGET_ID))
    }

    @Test
    fun chooserClicksSendTheSuggestedEditOrTheSelectAction() {
        val calls = ArrayList<Any?>()
        val item = ChooserItem("font_1")
        ItemClickListener(TriFunction<Any?, Any?, Any?, Unit> { a, b, c -> calls += listOf(a, b, c) }, 4, item).onClick(null)
        ItemClickListener(ItemClickHandler { calls += it }, SuggestedEditItem(1, "Looks", 2, "Vintage"), 6).onClick(null)
        assertEquals(
            listOf(listOf(ChooserAction.SELECT, 4, item), SuggestionEvent.ItemClick(1, 2, 6, "Looks", "Vintage")),
            calls
        )
    }
}
