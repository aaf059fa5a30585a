package garteto.views

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.picsart.profile.dialogs.userblockingdialog.BlockUnblockUserDialog
import com.picsart.profile.dialogs.userblockingdialog.BlockUnblockUserPageParams
import com.picsart.reporting.ReportScreens
import com.picsart.reporting.textreport.ConfirmActionType
import garteto.blockuser.BlockUserDialogController
import garteto.blockuser.BlockUserDialogHelper
import garteto.blockuser.FunctionWrapper
import garteto.reportdialog.ReportActionHandlerListener
import mutnauq.sucof.nevird.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlockUserTest {

    @Test
    fun show2ReplacesTheDialogAndTheBlockActionGoesThroughTheCallback() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        val params = BlockUnblockUserPageParams("profile", 2)
        var blocks = 0
        BlockUserDialogHelper.show2(manager, "anna", params) { blocks += 10 }
        BlockUserDialogHelper.show2(manager, "anna", params) { blocks++ }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, manager.fragments.count { it is BlockUnblockUserDialog })
        val dialog = manager.findFragmentByTag("block_user_dialog_tag") as BlockUnblockUserDialog
        assertEquals("anna", dialog.arguments!!.getString("user_name"))
        assertEquals(params, dialog.arguments!!.getSerializable("analytics_params"))
        val screen = dialog.controller!!.screenViews.getValue(ReportScreens.BLOCK).itemView
        assertEquals("Block @anna?", screen.findViewById<TextView>(R.id.report_title).text.toString())
        val action = screen.findViewById<TextView>(R.id.text_action)
        assertEquals("BLOCK", action.text.toString())
        assertEquals(0xFFE53935.toInt(), action.currentTextColor)

        action.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, blocks)
        assertNull(manager.findFragmentByTag("block_user_dialog_tag"))
    }

    @Test
    fun unblockScreenGivesDoneAndTheControllerReachesEveryListener() {
        val context = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = BlockUserDialogController(LayoutInflater.from(context), FrameLayout(context), "anna")
        val events = ArrayList<String>()
        repeat(2) { n ->
            controller.addListener(object : ReportActionHandlerListener {
                override fun onConfirmAction(type: ConfirmActionType) { events += "$n:$type" }
                override fun onDismiss() { events += "$n:dismiss" }
                override fun onSaveState(bundle: Bundle?) { events += "$n:save:${bundle?.getString("k")}" }
            })
        }
        assertEquals(ReportScreens.BLOCK, controller.currentScreen)
        val unblock = controller.screenViews.getValue(ReportScreens.UNBLOCK)
        assertEquals("Unblock @anna?", unblock.title)
        assertEquals("UNBLOCK", unblock.actionText)
        unblock.itemView.findViewById<TextView>(R.id.text_action).performClick()
        controller.screenViews.getValue(ReportScreens.BLOCK).itemView.findViewById<TextView>(R.id.text_action).performClick()
        controller.dismiss()
        controller.notifySaveState(Bundle().apply { putString("k", "v") })
        assertEquals(
            listOf("0:DONE", "1:DONE", "0:CANCEL", "1:CANCEL", "0:dismiss", "1:dismiss", "0:save:v", "1:save:v"),
            events
        )
    }

    @Test
    fun functionWrapperPassesValuesOnAndComparesByFunction() {
        val seen = ArrayList<Any?>()
        val function: (Any?) -> Unit = { seen += it }
        FunctionWrapper(function).onValue("x")
        assertEquals(listOf<Any?>("x"), seen)
        assertEquals(FunctionWrapper(function), FunctionWrapper(function))
        assertEquals(FunctionWrapper(function).hashCode(), FunctionWrapper(function).hashCode())
        assertNotEquals(FunctionWrapper(function), FunctionWrapper { })
    }
}
