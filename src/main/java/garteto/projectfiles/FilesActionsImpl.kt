/*
 * Implements the file-screen actions: opening the create-folder screen, opening a photo picker,
 * and showing a new-item menu whose choice routes back to one of those two. launchCreateFolder
 * gathers analytics parameters, the current folder from UserFilesStore's state and a session id,
 * then launches the folder screen with request code 1234. showNewItemOptions registers a result
 * listener bound to the fragment's view lifecycle, so it needs a created view.
 */
package garteto.projectfiles

import androidx.fragment.app.Fragment

import com.picsart.userProjects.api.launcher.createEditFolder.CreateEditFolderLauncher
import com.picsart.userProjects.internal.files.analytics.FilesAnalyticsManager
import com.picsart.userProjects.internal.files.store.UserFilesStore
import com.picsart.userProjects.internal.optionMenu.newitemoptions.NewItemOptionsMenuDialog
import com.picsart.userProjects.internal.upload.file.PhotoPicker

import garteto.activityresult.ResultLauncher
import garteto.brandkit.BrandKitLauncher
import garteto.bundle.BundleUtils
import garteto.cloudprojects.CloudProjectsConfigProvider
import garteto.navigation.ContextUtils
import garteto.projectid.ProjectIdResolver

class FilesActionsImpl(
    val brandKitLauncher: BrandKitLauncher,
    val cloudProjectsConfigProvider: CloudProjectsConfigProvider,
    val analyticsManager: FilesAnalyticsManager,
    val createFolderLauncher: CreateEditFolderLauncher,
    val userFilesStore: UserFilesStore,
    val photoPickerLauncher: ResultLauncher<PhotoPicker.Request>
) : FilesActions {

    override fun launchCreateFolder(fragment: Fragment, source: String?) {
        val currentParams = analyticsManager.analyticParams
        // Copies the current params with a fixed source; openByPage takes the caller's source only
        // when it is non-null, otherwise the existing value is kept.
        val analyticsParams = currentParams.copy(
            source = "save_project_overflow",
            openByPage = source ?: currentParams.openByPage,
        )
        // The cast expects the store's state to be a UserFilesStore.State; any other value throws
        // ClassCastException before anything is launched.
        val currentFolderId = (userFilesStore.state.value as UserFilesStore.State).currentFolderId
        val generatedSessionId = analyticsManager.sessionId()

        // Falls back to 0 when the id can't be resolved from the fragment
        val destinationId = try {
            ProjectIdResolver.resolveId(ContextUtils.from(fragment))
        } catch (ignored: Exception) {
            0
        }

        val arguments = CreateEditFolderLauncher.Arguments(
            analyticsParams = analyticsParams,
            currentFolderId = currentFolderId,
            generatedSessionId = generatedSessionId,
            destinationId
        )
        createFolderLauncher.launch(
            fragment,
            arguments,
            1234
        )
    }

    override fun launchPhotoPicker(type: PhotoPicker.Type) = photoPickerLauncher.launch(PhotoPicker.Request(type))

    override fun showNewItemOptions(fragment: Fragment) {
        // A detached fragment gets no menu, since its child fragment manager and view lifecycle
        // aren't usable then.
        if (fragment.isAdded) {
            val visibleFragment = fragment.childFragmentManager.fragments.lastOrNull()
            // Showing is skipped when the last child fragment already has the dialog tag, so
            // repeated taps don't stack menus; a missing last fragment passes the check.
            if (visibleFragment?.tag != "NewItemOptionsMenuDialog.TAG") {
                NewItemOptionsMenuDialog().apply {
                    arguments = BundleUtils.bundleOf(
                        "NewItemOptionsMenuDialog.ARGS_KEY" to false
                    )
                }.show(fragment.childFragmentManager, "NewItemOptionsMenuDialog.TAG")
                // Clearing first drops any stored result under this key, which the listener
                // registered next would otherwise receive right away.
                fragment.childFragmentManager.clearFragmentResult(
                    "NewItemOptionsMenuDialog.RESULT_KEY"
                )
                fragment.childFragmentManager.setFragmentResultListener(
                    "NewItemOptionsMenuDialog.RESULT_KEY",
                    fragment.viewLifecycleOwner,
                    { _, result ->
                        val item = result.getString(NewItemOptionsMenuDialog.ITEM_KEY)
                        // A folder choice passes a null source, so openByPage is kept; any other
                        // non-null item must match a PhotoPicker.Type name or valueOf throws
                        // IllegalArgumentException, and null is ignored.
                        if (NewItemOptionsMenuDialog.FOLDER == item) {
                            launchCreateFolder(fragment, null)
                        } else if (item != null) {
                            launchPhotoPicker(PhotoPicker.Type.valueOf(item))
                        }
                    }
                )
            }
        }
    }
}
