/*
 * Keeps the files screen apart from whatever starts folder creation, photo picking of a given
 * type, and the new-item menu.
 */
package garteto.projectfiles

import androidx.fragment.app.Fragment
import com.picsart.userProjects.internal.upload.file.PhotoPicker

/** What the files screen can start: a new folder, the photo picker, the new-item menu. */
interface FilesActions {
    fun launchCreateFolder(fragment: Fragment, source: String?)

    fun launchPhotoPicker(type: PhotoPicker.Type)

    fun showNewItemOptions(fragment: Fragment)
}
