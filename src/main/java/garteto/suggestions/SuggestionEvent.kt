package garteto.suggestions

/** What happens on the suggested-edits screen. */
sealed class SuggestionEvent {
    /** An item was tapped: its group and index in it, its list position, and their names. */
    data class ItemClick(
        val groupIndex: Int,
        val itemIndex: Int,
        val position: Int,
        val groupName: String?,
        val itemName: String?
    ) : SuggestionEvent()
}
