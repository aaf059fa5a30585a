package garteto.viewmodel

/** View model of a search screen, taking actions A and holding state S. */
open class SearchViewModel<A, S>
