/*
 * A single-method listener; fun interface lets Kotlin callers pass a lambda.
 */
package garteto.imagereport

/** Told when a report screen has sent its report. */
fun interface ReportListener {
    fun onReportSent()
}
