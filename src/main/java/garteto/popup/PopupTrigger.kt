package garteto.popup

/** A popup that may be asked to take its turn. */
interface PopupTrigger {
    fun isEnabled(): Boolean

    fun syncPopup()
}
