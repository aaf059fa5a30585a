package com.picsart.search

/** A page-by-page loaded list: the items so far and the token of the next page (null at the end). */
open class BasePagingState<T>(
    @JvmField val items: List<T> = emptyList(),
    @JvmField val next: String? = null
)
