package garteto.country

/** A country a report can name (for the DMCA form). */
data class Country(val code: String, val name: String)
