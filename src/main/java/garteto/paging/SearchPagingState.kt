package garteto.paging

import com.picsart.search.BasePagingState
import com.picsart.social.CardItem

/** The paging state of the current search query. */
class SearchPagingState(
    @JvmField val query: String = "",
    items: List<CardItem> = emptyList(),
    next: String? = null
) : BasePagingState<CardItem>(items, next)
