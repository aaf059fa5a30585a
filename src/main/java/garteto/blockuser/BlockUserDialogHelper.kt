/*
 * Shows the block/unblock dialog as a fragment, replacing any earlier dialog under the same tag.
 * The user name and analytics params go into the fragment's arguments, while the click callback is
 * set directly on the new instance.
 */
package garteto.blockuser

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.picsart.profile.dialogs.userblockingdialog.BlockUnblockUserDialog
import com.picsart.profile.dialogs.userblockingdialog.BlockUnblockUserPageParams

object BlockUserDialogHelper {
    @JvmStatic
    fun show(
        manager: FragmentManager,
        userName: String,
        paramsBlockUnblock: BlockUnblockUserPageParams,
        userBlockUnBlockClicked: () -> Unit
    ) {
        val ft = manager.beginTransaction()
        // Any dialog still attached under this tag is removed in the same transaction, so only one
        // stays under the tag.
        val prev = manager.findFragmentByTag("block_user_dialog_tag")
        if (prev != null) {
            ft.remove(prev)
        }
        // An unnamed back-stack entry lets the back button reverse this whole transaction.
        ft.addToBackStack(null)
        val block = BlockUnblockUserDialog()
        block.userBlockUnBlockClicked = userBlockUnBlockClicked

        block.arguments = bundleOf(
            Pair("user_name", userName),
            Pair("analytics_params", paramsBlockUnblock)
        )
        // Shown within ft, so the removal of the earlier dialog above is committed with it.
        block.show(ft, "block_user_dialog_tag")
    }

}
