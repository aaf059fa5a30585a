package garteto.list

/**
 * The view half of a list screen. It declares nothing: a presenter knows the concrete view it
 * drives and calls it directly.
 */
interface ListView
