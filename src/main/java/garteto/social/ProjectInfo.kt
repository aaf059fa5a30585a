package garteto.social

/** The project a list of items belongs to. */
data class ProjectInfo(val id: String)
