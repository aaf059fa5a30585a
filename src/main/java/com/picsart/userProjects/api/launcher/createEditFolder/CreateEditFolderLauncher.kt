/*
 * Starts the folder screen with an implicit action intent limited to the app's own package,
 * carrying its Arguments as one serializable extra.
 */
package com.picsart.userProjects.api.launcher.createEditFolder

import android.content.Intent
import androidx.fragment.app.Fragment
import com.picsart.userProjects.internal.files.analytics.FilesAnalyticsManager
import java.io.Serializable

/** Opens the create-folder screen; its result comes back to the fragment under the request code. */
class CreateEditFolderLauncher {

    /**
     * Serializable so the whole object fits in one intent extra; every field type, AnalyticParams
     * included, has to be serializable too.
     */
    data class Arguments(
        val analyticsParams: FilesAnalyticsManager.AnalyticParams,
        val currentFolderId: String?,
        val generatedSessionId: String,
        val destinationId: Int,
    ) : Serializable

    fun launch(fragment: Fragment, arguments: Arguments, requestCode: Int) {
        val intent = Intent(ACTION).setPackage(fragment.requireContext().packageName).putExtra(EXTRA_ARGUMENTS, arguments)
        // Started from the fragment, so the result reaches that fragment's onActivityResult with
        // this request code.
        fragment.startActivityForResult(intent, requestCode)
    }

    companion object {
        const val ACTION = "com.picsart.userProjects.action.CREATE_FOLDER"
        const val EXTRA_ARGUMENTS = "create_edit_folder.arguments"
    }
}
