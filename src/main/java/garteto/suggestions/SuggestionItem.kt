package garteto.suggestions

/** One prompt suggestion. */
data class SuggestionItem(val text: String)
