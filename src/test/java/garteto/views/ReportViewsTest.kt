/*
 * Robolectric tests of the block/unblock dialog and the image-report screens. Each test builds a
 * view or dialog on a resumed FragmentActivity, clicks its widgets, then checks the texts and
 * colours shown and what reached the callbacks or the report use case. With its default use case,
 * `model()` sends every report to `recording`, which appends it to `sent` and answers Success, so
 * most tests read the submitted keys and reasons straight from that list. One test instead wires
 * ImageReportUseCase to BackendStub over HTTP and reads the reports the backend received.
 * BackendStub.stop runs after every test.
 */
package garteto.views

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import com.picsart.profile.dialogs.imagereport.*
import com.picsart.profile.dialogs.userblockingdialog.BlockUnblockUserDialog
import com.picsart.profile.dialogs.userblockingdialog.BlockUnblockUserPageParams
import com.picsart.reporting.ReportScreens
import com.picsart.reporting.textreport.ConfirmActionType
import com.picsart.studio.apiv3.model.item.ImageUrlBuildUseCase
import com.picsart.user.model.ViewerUser
import garteto.analytics.AnalyticsUseCase
import garteto.backendstub.BackendStub
import garteto.blockuser.*
import garteto.dispatchers.CoroutineDispatchers
import garteto.imagereport.*
import garteto.network.ApiClient
import garteto.reportdialog.ReportActionHandlerListener
import garteto.result.PackfileResult
import garteto.usecase.UseCase
import kotlinx.coroutines.Dispatchers
import mutnauq.sucof.nevird.R
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReportViewsTest {
    /**
     * setup() drives the activity to resumed, so fragment transactions and setContentView work;
     * JUnit makes a new test instance per test, so every test gets its own activity and an empty
     * `sent`.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)
    /**
     * One entry per submitted report, in order: first is the report key (for example
     * "hashtag_violence"), second is the field map, where "reason" holds the reason text.
     */
    private val sent = ArrayList<Pair<String, Map<String, String>>>()
    private val recording = object : UseCase<Pair<String, Map<String, String>>, PackfileResult<String>> {
        // Records the params, then returns Success with id "1" for every report, so no test here
        // sees a failed report through this use case.
        override suspend fun invoke(params: Pair<String, Map<String, String>>) = PackfileResult.Success("1").also { sent += params }
    }
    private val noCountries = object : UseCase<Unit, List<garteto.country.Country>> {
        override suspend fun invoke(params: Unit) = emptyList<garteto.country.Country>()
    }

    @After
    fun stopBackend() = BackendStub.stop()

    /**
     * Unconfined dispatchers run the view model's coroutines on the calling thread. Because
     * `recording` never really suspends, a click's report is already in `sent` when performClick
     * returns, and the tests check it without waiting. 101 becomes the report's item_id.
     */
    private fun model(useCase: UseCase<Pair<String, Map<String, String>>, PackfileResult<String>> = recording, sticker: Boolean = false, viewer: ViewerUser? = null) =
        ImageReportViewModel(
            CoroutineDispatchers(Dispatchers.Unconfined),
            ImageReportDependencies(AnalyticsUseCase(activity), ImageUrlBuildUseCase(), noCountries, useCase),
            ReportArgs(101, sticker), viewer
        )

    /**
     * Every child of the options list is cast to TextView, so a row of any other type fails the
     * test with a ClassCastException.
     */
    private fun rows(view: ImageReportOptionsView) = view.itemView.findViewById<LinearLayout>(R.id.report_options_list)
        .let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }

    private fun TextView.string() = text.toString()

    /**
     * Opening the dialog twice through the helper must leave exactly one dialog, carrying the
     * analytics params and the BLOCK screen. Its red action button must call only the latest
     * callback and then close the dialog.
     */
    @Test
    fun showReplacesTheDialogAndTheBlockActionGoesThroughTheCallback() {
        val manager = activity.supportFragmentManager
        val params = BlockUnblockUserPageParams("profile", 2)
        var blocks = 0
        BlockUserDialogHelper.show(manager, "anna", params) { blocks += 10 }
        // Same manager and tag: the count check below expects one dialog, and the click adds 1,
        // not 10. So the second show replaces the first dialog, and only the newer callback
        // survives.
        BlockUserDialogHelper.show(manager, "anna", params) { blocks++ }
        assertEquals(1, manager.fragments.count { it is BlockUnblockUserDialog })
        val dialog = manager.findFragmentByTag("block_user_dialog_tag") as BlockUnblockUserDialog
        assertEquals(params, dialog.arguments!!.getSerializable("analytics_params"))
        val screen = dialog.controller!!.screenViews.getValue(ReportScreens.BLOCK).itemView
        assertEquals("Block @anna?", screen.findViewById<TextView>(R.id.report_title).string())
        val action = screen.findViewById<TextView>(R.id.text_action)
        assertEquals("BLOCK", action.string())
        // As a Long, 0xFFE53935 is above Int.MAX_VALUE, so toInt wraps it to the negative int that
        // getCurrentTextColor returns for an opaque ARGB colour.
        assertEquals(0xFFE53935.toInt(), action.currentTextColor)
        action.performClick()
        assertEquals(1, blocks)
        // Besides calling the callback once, the click removes the dialog: nothing is left under
        // its tag.
        assertNull(manager.findFragmentByTag("block_user_dialog_tag"))
    }

    @Test
    fun unblockGivesDoneAndTheControllerReachesEveryListener() {
        val controller = BlockUserDialogController(inflater, FrameLayout(activity), "anna")
        val events = ArrayList<String>()
        // Two listeners, so the expected order shows that each event reaches listener 0 and then
        // listener 1, in the order they were added.
        repeat(2) { n ->
            controller.addListener(object : ReportActionHandlerListener {
                override fun onConfirmAction(type: ConfirmActionType) { events += "$n$type" }
                override fun onDismiss() { events += "${n}dismiss" }
                override fun onSaveState(bundle: Bundle?) { events += "$n${bundle?.getString("k")}" }
            })
        }
        val unblock = controller.screenViews.getValue(ReportScreens.UNBLOCK)
        assertEquals("Unblock @anna?" to "UNBLOCK", unblock.title to unblock.actionText)
        unblock.itemView.findViewById<View>(R.id.text_action).performClick()
        // Inside the controller, the BLOCK screen's action reports CANCEL, while UNBLOCK's action
        // gave DONE; dismiss and notifySaveState are relayed to both listeners the same way.
        controller.screenViews.getValue(ReportScreens.BLOCK).itemView.findViewById<View>(R.id.text_action).performClick()
        controller.dismiss()
        // The same bundle goes to each listener, and each reads "k" from it, which gives the "0v",
        // "1v" entries.
        controller.notifySaveState(Bundle().apply { putString("k", "v") })
        assertEquals(listOf("0DONE", "1DONE", "0CANCEL", "1CANCEL", "0dismiss", "1dismiss", "0v", "1v"), events)

        val function: (Any?) -> Unit = { events += "$it" }
        FunctionWrapper(function).onValue("x")
        assertEquals("x", events.last())
        // Wrappers compare by the function they hold: the same lambda instance makes two wrappers
        // equal, and a different lambda makes them unequal.
        assertEquals(FunctionWrapper(function), FunctionWrapper(function))
        assertNotEquals(FunctionWrapper(function), FunctionWrapper { })
    }

    /**
     * End to end over HTTP: a tapped reason travels through ImageReportUseCase to BackendStub with
     * its key, reason text and item id. The second half uses `recording` to map every reason row
     * to its key.
     */
    @Test
    fun tappedReasonGoesToTheBackendAndEachReasonHasItsKey() {
        val stub = BackendStub.start()
        // ApiClient points at the backend stub's base URL, so this report goes over the network
        // and never reaches `sent`.
        val model = model(ImageReportUseCase(ApiClient(stub.baseUrl()).create(ReportApiService::class.java)))
        var told = 0
        val rows = rows(ImageReportOptionsView(inflater, null, { _, _ -> }, model, { told++ }, ReportScreens.INAPPROPRIATE))
        // The first row has no click listener; only the rows after it send reports, which is why
        // the second half uses drop(1).
        assertFalse(rows[0].hasOnClickListeners())
        rows.first { it.string() == "Violence" }.performClick()
        // The network reply arrives asynchronously. The loop polls up to 100 times, 20 ms apart
        // (about 2 s), and idles the main looper each time so that posted results are delivered.
        for (i in 0 until 100) {
            if (model.reportResult.value != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(model.reportResult.value is PackfileResult.Success)
        assertEquals(1, told)
        val report = stub.reports().single()
        // Each field of the received report is read back as a string; "101" comes from ReportArgs
        // in model().
        assertEquals(listOf("hashtag_violence", "Violence or Dangerous organizations", "101"),
            listOf("key", "reason", "item_id").map { report.get(it).asString })

        // This view uses the default `recording` use case. Clicking the five reason rows records
        // five keys, in row order, each with the "hashtag_" prefix.
        rows(ImageReportOptionsView(inflater, null, { _, _ -> }, model(), {}, ReportScreens.INAPPROPRIATE)).drop(1).forEach { it.performClick() }
        assertEquals(listOf("sexual_content", "harassment", "violence", "drugs", "self_harm").map { "hashtag_$it" }, sent.map { it.first })
    }

    /**
     * Row 1 (the viewer's own item) routes by email state: a verified email opens IMAGE_DMCA,
     * while an unverified email or no viewer opens EMAIL_VERIFICATION.
     */
    @Test
    fun ownImageOpensDmcaForAVerifiedEmailElseEmailVerification() {
        val verified = ViewerUser(1, "mira").apply { email = "m@example.org"; isEmailVerified = true }
        val unverified = ViewerUser(1, "mira").apply { email = "m@example.org" }
        val opened = ArrayList<ReportScreens>()
        var told = 0
        // Each loop click still sends a report keyed by the item kind: profile_my_property for an
        // image and report_settings_my_sticker for a sticker. None of these clicks calls the done
        // callback.
        for ((viewer, sticker) in listOf(verified to false, unverified to true, null to false)) {
            rows(ImageReportOptionsView(inflater, null, { s, _ -> opened += s }, model(sticker = sticker, viewer = viewer), { told++ }, ReportScreens.OWNERSHIP))[1].performClick()
        }
        // For a sticker, row 2 reads as someone else's sticker. Yet its click sends
        // profile_someone_elses_property, opens no screen (`opened` keeps three entries) and is
        // the only click that calls the callback, so `told` ends at 1.
        val other = rows(ImageReportOptionsView(inflater, null, { s, _ -> opened += s }, model(sticker = true), { told++ }, ReportScreens.OWNERSHIP))[2]
        assertEquals("This is someone else's sticker", other.string())
        other.performClick()
        assertEquals(listOf(ReportScreens.IMAGE_DMCA, ReportScreens.EMAIL_VERIFICATION, ReportScreens.EMAIL_VERIFICATION), opened)
        assertEquals(listOf("profile_my_property", "report_settings_my_sticker", "profile_my_property", "profile_someone_elses_property"), sent.map { it.first })
        assertEquals(1, told)
    }

    /**
     * A comment report needs non-blank text. Attaching the view to a window clears the earlier
     * error, and real text is then sent as the reason.
     */
    @Test
    fun commentReportNeedsTextAndReattachClearsTheError() {
        var told = 0
        val view = CommentReportView(inflater, null, model(), true, { told++ })
        val text = view.itemView.findViewById<EditText>(R.id.text)
        val layout = view.itemView.findViewById<TextInputLayout>(R.id.textInputLayout)
        val submit = view.itemView.findViewById<TextView>(R.id.actionBtn)
        assertEquals("What is wrong with this reply?" to "Submit", text.hint.toString() to submit.string())
        // Three spaces count as empty: the click shows the error and sends nothing, which
        // sent.single() later confirms.
        text.setText("   ")
        submit.performClick()
        assertEquals("Please write a few words.", layout.error.toString())
        // Attaching the view and running the main looper turns the error state off again before
        // the second try.
        activity.setContentView(view.itemView)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(layout.isErrorEnabled)
        text.setText("spam link")
        submit.performClick()
        assertEquals(1, told)
        // The typed text goes into the report's field map under "reason".
        assertEquals("spam link", sent.single().second["reason"])
    }

    /**
     * Both the done view and the submit view hide text_action, and their actionBtn reports DONE to
     * listeners added through addListener.
     */
    @Test
    fun doneAndSubmitViewsShowTheirTextsAndReportDone() {
        val done = ReportDoneView(inflater, null)
        val submit = ReportSubmitView(inflater, null)
        val actions = ArrayList<ConfirmActionType>()
        for (view in listOf(done, submit)) {
            view.addListener { actions += it }
            assertEquals(View.GONE, view.itemView.findViewById<View>(R.id.text_action).visibility)
            view.itemView.findViewById<View>(R.id.actionBtn).performClick()
        }
        // ReportDoneView shows the not-sent message, while ReportSubmitView shows the thanks and
        // also hides its subtitle.
        assertEquals("Your report was not sent.", done.itemView.findViewById<TextView>(R.id.report_description).string())
        assertEquals("Thanks, your report was sent.", submit.itemView.findViewById<TextView>(R.id.report_description).string())
        assertEquals(View.GONE, submit.itemView.findViewById<View>(R.id.report_subtitle).visibility)
        assertEquals(listOf(ConfirmActionType.DONE, ConfirmActionType.DONE), actions)
    }
}
