/*
 * BaseReportController implements it by showing the requested screen in its container.
 */
package garteto.reportaction

import android.os.Bundle
import com.picsart.reporting.ReportScreens

/** Opens another screen of the report dialog. */
fun interface ReportActionHandler {
    fun openScreen(screen: ReportScreens, bundle: Bundle?)
}
