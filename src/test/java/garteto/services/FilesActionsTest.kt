/*
 * Robolectric tests of FilesActionsImpl, which opens the create-folder screen and the new-item
 * options menu from the files tab. The fields build the fixture in order: a store whose state
 * holds folder "folder-9", a picker callback that collects its requests in picked, an activity
 * started with a destination_id of 7, and a Host fragment added to that activity so there is a
 * child fragment manager for dialogs. started() reads the next activity started for result and
 * pairs its request code with the serialized arguments extra, so one assertion can cover both.
 */
package garteto.services

import android.content.Intent
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.picsart.userProjects.api.launcher.createEditFolder.CreateEditFolderLauncher
import com.picsart.userProjects.internal.files.analytics.FilesAnalyticsManager
import com.picsart.userProjects.internal.files.analytics.FilesAnalyticsManager.AnalyticParams
import com.picsart.userProjects.internal.files.store.UserFilesStore
import com.picsart.userProjects.internal.optionMenu.newitemoptions.NewItemOptionsMenuDialog
import com.picsart.userProjects.internal.upload.file.PhotoPicker
import garteto.projectfiles.FilesActionsImpl
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilesActionsTest {
    /**
     * Returns a plain FrameLayout so the fragment has a view to host its dialog.
     */
    class Host : Fragment() {
        override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, state: android.os.Bundle?) =
            FrameLayout(requireContext())
    }

    private val picked = ArrayList<PhotoPicker.Request>()
    private val analytics = FilesAnalyticsManager(AnalyticParams("home", "files_tab"))
    private val store = UserFilesStore().apply { state.value = UserFilesStore.State("folder-9") }
    private val actions = FilesActionsImpl(object : garteto.brandkit.BrandKitLauncher {},
        object : garteto.cloudprojects.CloudProjectsConfigProvider {}, analytics, CreateEditFolderLauncher(), store) { picked += it }
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java, Intent().putExtra("destination_id", 7)).setup().get()
    private val host = Host().also { activity.supportFragmentManager.beginTransaction().add(it, "files").commit() }

    @Suppress("DEPRECATION")
    private fun started() = shadowOf(activity).nextStartedActivityForResult.let {
        it.requestCode to it.intent.getSerializableExtra(CreateEditFolderLauncher.EXTRA_ARGUMENTS)
    }

    @Test
    fun launchCreateFolderOpensTheScreenWithItsArguments() {
        actions.launchCreateFolder(host, "overflow")
        // The expected arguments rewrite the analytics params to "save_project_overflow" with the
        // given source as openByPage, take the folder id from the store's state, and end with the
        // destination 7 from the activity's intent.
        val expected = CreateEditFolderLauncher.Arguments(AnalyticParams("save_project_overflow", "overflow"), "folder-9", analytics.sessionId(), 7)
        assertEquals(1234 to expected, started())
    }

    @Test
    fun newItemMenuShowsOnceAndItsPickIsActedOn() {
        actions.showNewItemOptions(host)
        // The second call comes while the first dialog is still shown; single() below proves that
        // only one menu was added.
        actions.showNewItemOptions(host)
        val menu = host.childFragmentManager.fragments.single() as NewItemOptionsMenuDialog
        assertEquals("NewItemOptionsMenuDialog.TAG", menu.tag)
        assertTrue(menu.dialog!!.isShowing)
        menu.pick(PhotoPicker.Type.VIDEO.name)
        assertEquals(listOf(PhotoPicker.Request(PhotoPicker.Type.VIDEO)), picked)
        // Picking an option dismisses the dialog, so the child manager is empty before the next
        // round.
        assertTrue(host.childFragmentManager.fragments.isEmpty())

        actions.showNewItemOptions(host)
        (host.childFragmentManager.fragments[0] as NewItemOptionsMenuDialog).pick(NewItemOptionsMenuDialog.FOLDER)
        // The FOLDER pick opens the create-folder screen with the same request code, and its
        // openByPage keeps "files_tab" from the analytics params the manager was built with.
        val (requestCode, args) = started()
        assertEquals(1234, requestCode)
        assertEquals("files_tab", (args as CreateEditFolderLauncher.Arguments).analyticsParams.openByPage)
    }
}
