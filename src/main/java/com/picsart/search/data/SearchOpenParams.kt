package com.picsart.search.data

import com.picsart.search.ui.model.SearchType

/** How the search screen was opened: its type and the query it starts with. */
data class SearchOpenParams(val type: SearchType, val query: String = "")
