/*
 * The block dialog starts on BLOCK and switches to UNBLOCK for a user who is already blocked.
 */
package com.picsart.reporting

/** The screens a report or block dialog can show. */
enum class ReportScreens {
    BLOCK,
    UNBLOCK,
    INAPPROPRIATE,
    OWNERSHIP,
    IMAGE_DMCA,
    EMAIL_VERIFICATION
}
