/*
 * A PopupTrigger that reports itself disabled and, when asked to sync, passes the full-screen
 * subscription popup type to PopupsSynchronizationManager.
 */
package garteto.shop2

import com.picsart.studio.utils.PopupsSynchronizationManager

import garteto.di.AppKoinComponent
import garteto.popup.PopupTrigger

class SubscriptionPopupHandler : PopupTrigger, AppKoinComponent {

    override fun isEnabled(): Boolean {
        return false
    }

    override fun syncPopup() {
        // syncPopup does not consult isEnabled, so it is up to callers whether to check it first.
        PopupsSynchronizationManager.handlePopup(PopupsSynchronizationManager.PopupType.SUBSCRIPTION_FULL_SCREEN)
    }
}
