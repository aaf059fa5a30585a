package garteto.views

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.picsart.profile.dialogs.imagereport.ImageReportUseCase
import com.picsart.profile.dialogs.imagereport.ImageReportViewModel
import com.picsart.profile.dialogs.imagereport.ReportApiService
import com.picsart.profile.dialogs.imagereport.ReportArgs
import com.picsart.reporting.ReportScreens
import com.picsart.reporting.textreport.ConfirmActionType
import com.picsart.studio.apiv3.model.item.ImageUrlBuildUseCase
import com.picsart.user.model.ViewerUser
import garteto.analytics.AnalyticsUseCase
import garteto.backendstub.BackendStub
import garteto.dispatchers.CoroutineDispatchers
import garteto.imagereport.CommentReportView
import garteto.imagereport.ImageReportDependencies
import garteto.imagereport.ImageReportOptionsView
import garteto.imagereport.ReportDoneView
import garteto.imagereport.ReportSubmitView
import garteto.network.ApiClient
import garteto.result.PackfileResult
import garteto.usecase.UseCase
import kotlinx.coroutines.Dispatchers
import mutnauq.sucof.nevird.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageReportTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)
    private val sent = ArrayList<Pair<String, Map<String, String>>>()

    @After
    fun stopBackend() = BackendStub.stop()

    private fun viewModel(useCase: UseCase<Pair<String, Map<String, String>>, PackfileResult<String>>, isSticker: Boolean = false, viewer: ViewerUser? = null) =
        ImageReportViewModel(
            CoroutineDispatchers(Dispatchers.Unconfined),
            ImageReportDependencies(AnalyticsUseCase(activity), ImageUrlBuildUseCase(), RecordingUseCase(emptyList()), useCase),
            ReportArgs(101, isSticker),
            viewer
        )

    private fun recording() = object : UseCase<Pair<String, Map<String, String>>, PackfileResult<String>> {
        override suspend fun invoke(params: Pair<String, Map<String, String>>) = PackfileResult.Success("1").also { sent += params }
    }

    private fun rows(view: ImageReportOptionsView) = view.itemView.findViewById<LinearLayout>(R.id.report_options_list)
        .let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }

    @Test
    fun tappedReasonIsSentToTheBackendAndTheListenerTold() {
        val stub = BackendStub.start()
        val service = ApiClient(stub.baseUrl()).create(ReportApiService::class.java)
        val model = viewModel(ImageReportUseCase(service))
        var reportsSent = 0
        val view = ImageReportOptionsView(inflater, null, { _, _ -> }, model, { reportsSent++ }, ReportScreens.INAPPROPRIATE)
        val rows = rows(view)
        assertEquals(6, rows.size)
        assertFalse(rows[0].hasOnClickListeners())
        rows.first { it.text == "Violence" }.performClick()

        for (i in 0 until 100) {
            if (model.reportResult.value != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(model.reportResult.value is PackfileResult.Success)
        assertEquals(1, reportsSent)
        val report = stub.reports().single()
        assertEquals("hashtag_violence", report.get("key").asString)
        assertEquals("Violence or Dangerous organizations", report.get("reason").asString)
        assertEquals("101", report.get("item_id").asString)
    }

    @Test
    fun eachReasonSendsItsKey() {
        val model = viewModel(recording())
        val view = ImageReportOptionsView(inflater, null, { _, _ -> }, model, {}, ReportScreens.INAPPROPRIATE)
        rows(view).drop(1).forEach { it.performClick() }
        assertEquals(
            listOf("hashtag_sexual_content", "hashtag_harassment", "hashtag_violence", "hashtag_drugs", "hashtag_self_harm"),
            sent.map { it.first }
        )
    }

    @Test
    fun ownImageOpensDmcaForVerifiedEmailElseEmailVerification() {
        val verified = ViewerUser(1, "mira").apply { email = "mira@example.org"; isEmailVerified = true }
        val unverified = ViewerUser(1, "mira").apply { email = "mira@example.org" }
        val opened = ArrayList<ReportScreens>()
        for ((viewer, sticker) in listOf(verified to false, unverified to true, null to false)) {
            var told = 0
            val view = ImageReportOptionsView(inflater, null, { screen, _ -> opened += screen }, viewModel(recording(), sticker, viewer), { told++ }, ReportScreens.OWNERSHIP)
            rows(view)[1].performClick()
            assertEquals(0, told)
        }
        val other = ImageReportOptionsView(inflater, null, { screen, _ -> opened += screen }, viewModel(recording(), true), {}, ReportScreens.OWNERSHIP)
        assertEquals("This is someone else's sticker", rows(other)[2].text)
        rows(other)[2].performClick()
        assertEquals(listOf(ReportScreens.IMAGE_DMCA, ReportScreens.EMAIL_VERIFICATION, ReportScreens.EMAIL_VERIFICATION), opened)
        assertEquals(
            listOf("profile_my_property", "report_settings_my_sticker", "profile_my_property", "profile_someone_elses_property"),
            sent.map { it.first }
        )
    }

    @Test
    fun commentReportNeedsTextAndReattachClearsTheError() {
        var told = 0
        val view = CommentReportView(inflater, null, viewModel(recording()), true, { told++ })
        val text = view.itemView.findViewById<EditText>(R.id.text)
        val layout = view.itemView.findViewById<TextInputLayout>(R.id.textInputLayout)
        val submit = view.itemView.findViewById<View>(R.id.actionBtn)
        assertEquals("What is wrong with this reply?", text.hint.toString())
        assertEquals("Submit", (submit as TextView).text.toString())

        text.setText("   ")
        submit.performClick()
        assertEquals("Please write a few words.", layout.error.toString())
        assertEquals(0, told)
        activity.setContentView(view.itemView)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(layout.isErrorEnabled)

        text.setText("spam link")
        submit.performClick()
        assertNull(layout.error)
        assertEquals(1, told)
        assertEquals("spam link", sent.single().second["reason"])
    }

    @Test
    fun doneAndSubmitViewsShowTheirTextsAndReportDone() {
        val done = ReportDoneView(inflater, null)
        val submit = ReportSubmitView(inflater, null)
        val actions = ArrayList<ConfirmActionType>()
        done.addListener { actions += it }
        submit.addListener { actions += it }
        assertEquals("Your report was not sent.", done.itemView.findViewById<TextView>(R.id.report_description).text.toString())
        assertEquals("Thanks, your report was sent.", submit.itemView.findViewById<TextView>(R.id.report_description).text.toString())
        assertEquals(View.GONE, submit.itemView.findViewById<View>(R.id.report_subtitle).visibility)
        assertEquals(View.GONE, done.itemView.findViewById<View>(R.id.text_action).visibility)
        done.itemView.findViewById<View>(R.id.actionBtn).performClick()
        submit.itemView.findViewById<View>(R.id.actionBtn).performClick()
        assertEquals(listOf(ConfirmActionType.DONE, ConfirmActionType.DONE), actions)
    }

    private class RecordingUseCase<R>(private val answer: R) : UseCase<Unit, R> {
        override suspend fun invoke(params: Unit) = answer
    }
}
