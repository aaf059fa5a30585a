/*
 * Hosts a BlockUserDialogController in a bare FrameLayout and picks its first screen from the
 * analytics params. The dialog listens to the controller, so a confirm runs the caller's callback
 * and closes the controller, and a dismiss closes the fragment.
 */
package com.picsart.profile.dialogs.userblockingdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.picsart.reporting.ReportScreens
import com.picsart.reporting.textreport.ConfirmActionType
import garteto.blockuser.BlockUserDialogController
import garteto.reportdialog.ReportActionHandlerListener

/**
 * Asks to block (or unblock) the user named in the "user_name" argument. The confirm action runs
 * userBlockUnBlockClicked, which makes the block call, and closes the dialog.
 */
class BlockUnblockUserDialog : DialogFragment(), ReportActionHandlerListener {

    /**
     * Set by the caller before the user confirms; if it is still null, confirming only closes the
     * dialog.
     */
    var userBlockUnBlockClicked: (() -> Unit)? = null

    var controller: BlockUserDialogController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screens = FrameLayout(inflater.context)
        // With no arguments or no user_name, the controller gets an empty name.
        val userName = arguments?.getString("user_name") ?: ""
        // A missing analytics_params, or one of another type, gives null, which keeps the BLOCK
        // screen.
        val params = arguments?.getSerializable("analytics_params") as? BlockUnblockUserPageParams
        val controller = BlockUserDialogController(inflater, screens, userName)
        controller.addListener(this)
        // The controller starts on BLOCK; an already blocked user is offered UNBLOCK instead.
        if (params?.isBlocked == true) controller.showScreen(ReportScreens.UNBLOCK, null)
        // Kept so that onConfirmAction can dismiss it; each new view replaces the stored
        // controller.
        this.controller = controller
        return screens
    }

    override fun onConfirmAction(type: ConfirmActionType) {
        // CANCEL comes from the BLOCK screen, DONE from UNBLOCK: either way the user confirmed.
        userBlockUnBlockClicked?.invoke()
        controller?.dismiss()
    }

    override fun onDismiss() {
        dismiss()
    }

    override fun onSaveState(bundle: Bundle?) {
    }
}
