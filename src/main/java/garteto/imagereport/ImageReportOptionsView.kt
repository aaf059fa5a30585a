/*
 * Shows the list of report reasons for an image or sticker and acts on the one the user picks.
 * displayInfos builds the rows for the current screenType. onOptionSelected maps the chosen label
 * back to a report key and reason text and sends it through the view model. Most choices then
 * notify imageReportListener. The two ownership choices open another screen through
 * reportingDialogActionView instead.
 */
package garteto.imagereport

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.picsart.profile.dialogs.DisplayInfo
import com.picsart.profile.dialogs.imagereport.ImageReportViewModel
import com.picsart.reporting.ReportScreens
import garteto.reportdialog.BaseReportView
import garteto.reportaction.ReportActionHandler
import mutnauq.sucof.nevird.R

/**
 * screenType is fixed at construction and picks which reason list this view shows.
 */
class ImageReportOptionsView constructor(
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    val reportingDialogActionView: ReportActionHandler,
    viewModel: ImageReportViewModel,
    val imageReportListener: ReportListener,
    val screenType: ReportScreens
) : BaseReportView<ConstraintLayout, ImageReportViewModel>(layoutInflater, container, viewModel) {
    
    init {
        initReportView()
    }
    
    /**
     * The getter builds a new list on each read. INAPPROPRIATE gives six rows. Any other screen
     * type gives the three ownership rows, and two of their labels switch between sticker and
     * image wording on reportArgs.isSticker.
     */
    override val displayInfos: List<DisplayInfo>
        get() =
        
            if (screenType == ReportScreens.INAPPROPRIATE)
                /**
                 * The first row uses a different layout and false as its last argument, unlike the
                 * five reason rows after it. Its label matches no branch in onOptionSelected, so
                 * picking it does nothing.
                 */
                listOf(
                    DisplayInfo(
                        getReportContext().getString(R.string.reason_for_market),
                        "",
                        "",
                        Color.BLACK,
                        R.layout.abc_action_bar_title_item,
                        false
                    ),
                    DisplayInfo(
                        getReportContext().getString(R.string.report_image_reason_sexual_content),
                        "",
                        "",
                        Color.BLACK,
                        R.layout.abc_expanded_menu_layout,
                        true
                    ),
                    DisplayInfo(
                        getReportContext().getString(R.string.report_image_reason_harassment),
                        "",
                        "",
                        Color.BLACK,
                        R.layout.abc_expanded_menu_layout,
                        true
                    ),
                    DisplayInfo(
                        getReportContext().getString(R.string.report_image_reason_violence),
                        "",
                        "",
                        Color.BLACK,
                        R.layout.abc_expanded_menu_layout,
                        true
                    ),
                    DisplayInfo(
                        getReportContext().getString(R.string.report_image_reason_drugs),
                        "",
                        "",
                        Color.BLACK,
                        R.layout.abc_expanded_menu_layout,
                        true
                    ),
                    DisplayInfo(
                        getReportContext().getString(R.string.report_image_reason_self_harm),
                        "",
                        "",
                        Color.BLACK,
                        R.layout.abc_expanded_menu_layout,
                        true
                    ))
            else
                listOf(
                    DisplayInfo(
                        getReportContext().getString(R.string.report_ownership_question),
                        "",
                        "",
                        Color.BLACK,
                        R.layout.abc_expanded_menu_layout,
                        true
                    ),
                    DisplayInfo(
                        getReportContext().getString(if (viewModel.reportArgs.isSticker) R.string.this_is_my_sticker else R.string.report_this_is_my_image),
                        "",
                        "",
                        Color.BLACK,
                        R.layout.abc_expanded_menu_layout,
                        true
                    ),
                    DisplayInfo(
                        getReportContext().getString(if (viewModel.reportArgs.isSticker) R.string.report_stickers_someone_elses_properties else R.string.report_image_someone_elses_property),
                        "",
                        "",
                        Color.BLACK,
                        R.layout.abc_expanded_menu_layout,
                        true
                    ))
    
    /**
     * The choice is found by comparing the shown label with freshly resolved localized strings, so
     * two rows that share a label would reach the same branch. A null name, or one that matches no
     * branch, sends nothing and calls nothing.
     */
    override fun onOptionSelected(name: String?) {
        if (name == getReportContext().getString(R.string.report_image_reason_sexual_content)) {
            // Each of the five content reasons sends a fixed report key with an English reason
            // text, then calls onReportSent.
            viewModel.sendReport(
                "hashtag_sexual_content",
                "Nudity or Sexual content"
            )
            imageReportListener.onReportSent()
            
        } else if (name == getReportContext().getString(R.string.report_image_reason_harassment)) {
            viewModel.sendReport(
                "hashtag_harassment",
                "Harassment, Bullying, or Hate Speech"
            )
            imageReportListener.onReportSent()
            
        } else if (name == getReportContext().getString(R.string.report_image_reason_violence)) {
            viewModel.sendReport(
                "hashtag_violence",
                "Violence or Dangerous organizations"
            )
            imageReportListener.onReportSent()
            
        } else if (name == getReportContext().getString(R.string.report_image_reason_drugs)) {
            viewModel.sendReport("hashtag_drugs", "Drugs or Illegal Activity")
            imageReportListener.onReportSent()
            
        } else if (name == getReportContext().getString(R.string.report_image_reason_self_harm)) {
            viewModel.sendReport("hashtag_self_harm", "Self-Harm or Suicide")
            imageReportListener.onReportSent()
            
        } else if (name == getReportContext().getString(R.string.this_is_my_sticker) ||
            name == getReportContext().getString(R.string.report_this_is_my_image)
        ) {
            // Both ownership labels reach this branch, and this check picks the image or sticker
            // report key. Example: with isSticker true the label is this_is_my_sticker, so this
            // test fails and report_settings_my_sticker is sent.
            if (getReportContext().getString(R.string.report_this_is_my_image) == name) {
                viewModel.sendReport(
                    "profile_my_property",
                    "This is My Image"
                )
                
            } else {
                
                // Unlike the content reasons, neither ownership path calls onReportSent. Control
                // moves to one of the two screens opened below.
                viewModel.sendReport(
                    "report_settings_my_sticker",
                    "This is My Sticker"
                )
            }
            // Verified viewers with an e-mail address go to the DMCA form, others verify their e-mail first.
            if (viewModel.viewerUser?.isEmailVerified() == true && viewModel.viewerUser?.getEmail()
                    .isNullOrEmpty()
                    .not()
            ) {
                // Both checks must pass. A viewer whose isEmailVerified is true but whose email is
                // empty, or a null viewerUser, goes to EMAIL_VERIFICATION.
                reportingDialogActionView.openScreen(ReportScreens.IMAGE_DMCA, null)
            } else {
                reportingDialogActionView.openScreen(ReportScreens.EMAIL_VERIFICATION, null)
            }
            
        } else if (name == getReportContext().getString(R.string.report_stickers_someone_elses_properties) || (name == getReportContext().getString(
                R.string.report_image_someone_elses_property
            ))
        ) {
            // The sticker and image versions of "someone else's property" both send the same image
            // key and reason text.
            viewModel.sendReport("profile_someone_elses_property", "Someone Else's Image")
            imageReportListener.onReportSent()
            
        }
        
    }
    
}
