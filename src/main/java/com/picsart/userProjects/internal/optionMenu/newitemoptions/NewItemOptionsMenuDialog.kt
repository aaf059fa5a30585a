/*
 * Builds a vertical list of tappable labels in code, one per option. Tapping a label sends its
 * item name as a fragment result to the parent fragment manager and closes the dialog.
 */
package com.picsart.userProjects.internal.optionMenu.newitemoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.picsart.userProjects.internal.upload.file.PhotoPicker
import mutnauq.sucof.nevird.R

/**
 * The new-item menu: a new folder (unless "NewItemOptionsMenuDialog.ARGS_KEY" is true) or an
 * upload. The pick goes to the parent's fragment result "NewItemOptionsMenuDialog.RESULT_KEY",
 * under [ITEM_KEY]: [FOLDER] or a [PhotoPicker.Type] name.
 */
class NewItemOptionsMenuDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val menu = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // With no arguments or no such key the folder option still shows; only an explicit true
        // hides it.
        if (arguments?.getBoolean("NewItemOptionsMenuDialog.ARGS_KEY") != true) {
            menu.addView(option(R.string.new_item_folder, FOLDER))
        }
        // The upload options send the enum names, "PHOTO" and "VIDEO".
        menu.addView(option(R.string.new_item_photo, PhotoPicker.Type.PHOTO.name))
        menu.addView(option(R.string.new_item_video, PhotoPicker.Type.VIDEO.name))
        return menu
    }

    private fun option(label: Int, item: String) = TextView(requireContext()).apply {
        setText(label)
        setOnClickListener { pick(item) }
    }

    fun pick(item: String) {
        // Only a listener registered for this key on the parent fragment manager receives it; the
        // result is set before the dialog closes.
        parentFragmentManager.setFragmentResult("NewItemOptionsMenuDialog.RESULT_KEY", Bundle().apply { putString(ITEM_KEY, item) })
        dismiss()
    }

    companion object {
        const val ITEM_KEY = "item"
        const val FOLDER = "FOLDER"
    }
}
