package garteto.services

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.picsart.userProjects.api.launcher.createEditFolder.CreateEditFolderLauncher
import com.picsart.userProjects.internal.files.analytics.FilesAnalyticsManager
import com.picsart.userProjects.internal.files.store.UserFilesStore
import com.picsart.userProjects.internal.optionMenu.newitemoptions.NewItemOptionsMenuDialog
import com.picsart.userProjects.internal.upload.file.PhotoPicker
import garteto.brandkit.BrandKitLauncher
import garteto.cloudprojects.CloudProjectsConfigProvider
import garteto.preview.PreviewScreenListener
import garteto.projectfiles.FilesActionsImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilesActionsTest {
    class Host : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext())
    }

    private val picked = ArrayList<PhotoPicker.Request>()
    private val analytics = FilesAnalyticsManager(FilesAnalyticsManager.AnalyticParams("home", "files_tab"))
    private val store = UserFilesStore().apply { state.value = UserFilesStore.State("folder-9") }
    private val actions = FilesActionsImpl(object : BrandKitLauncher {}, object : CloudProjectsConfigProvider {},
        analytics, CreateEditFolderLauncher(), store) { picked += it }
    private lateinit var activity: FragmentActivity
    private val host = Host()

    @Before
    fun attach() {
        val intent = Intent().putExtra("destination_id", 7)
        activity = Robolectric.buildActivity(FragmentActivity::class.java, intent).setup().get()
        activity.supportFragmentManager.beginTransaction().add(host, "files").commit()
    }

    private fun startedArguments(): Pair<Int, CreateEditFolderLauncher.Arguments> {
        val started = shadowOf(activity).nextStartedActivityForResult
        @Suppress("DEPRECATION")
        return started.requestCode to started.intent.getSerializableExtra(CreateEditFolderLauncher.EXTRA_ARGUMENTS) as CreateEditFolderLauncher.Arguments
    }

    @Test
    fun launchCreateFolderOpensTheScreenWithItsArguments() {
        actions.launchCreateFolder(host, "overflow")
        val (requestCode, args) = startedArguments()
        assertEquals(1234, requestCode)
        assertEquals(FilesAnalyticsManager.AnalyticParams("save_project_overflow", "overflow"), args.analyticsParams)
        assertEquals("folder-9", args.currentFolderId)
        assertEquals(analytics.sessionId(), args.generatedSessionId)
        assertEquals(7, args.destinationId)
    }

    @Test
    fun launchPhotoPickerLaunchesThePicker() {
        actions.launchPhotoPicker(PhotoPicker.Type.VIDEO)
        assertEquals(listOf(PhotoPicker.Request(PhotoPicker.Type.VIDEO)), picked)
    }

    @Test
    fun newItemMenuShowsOnceAndItsPickIsActedOn() {
        actions.showNewItemOptions(host)
        actions.showNewItemOptions(host)
        val menus = host.childFragmentManager.fragments
        assertEquals(1, menus.size)
        val menu = menus[0] as NewItemOptionsMenuDialog
        assertEquals("NewItemOptionsMenuDialog.TAG", menu.tag)
        assertEquals(false, menu.arguments?.getBoolean("NewItemOptionsMenuDialog.ARGS_KEY", true))
        assertTrue(menu.dialog!!.isShowing)

        menu.pick(PhotoPicker.Type.PHOTO.name)
        assertEquals(listOf(PhotoPicker.Request(PhotoPicker.Type.PHOTO)), picked)
        assertTrue(host.childFragmentManager.fragments.isEmpty())

        actions.showNewItemOptions(host)
        (host.childFragmentManager.fragments[0] as NewItemOptionsMenuDialog).pick(NewItemOptionsMenuDialog.FOLDER)
        val (requestCode, args) = startedArguments()
        assertEquals(1234, requestCode)
        assertEquals("files_tab", args.analyticsParams.openByPage)
    }

    @Test
    fun previewOpenParamsLeaveTheOptionalFieldsUnset() {
        val params = PreviewScreenListener.PreviewScreenOpenParams("item", "owner", true, null, "files")
        assertNull(params.touchPoint)
        assertNull(params.sourceSid)
        assertNull(params.itemType)
    }
}
