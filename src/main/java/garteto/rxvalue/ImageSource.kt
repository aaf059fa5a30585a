package garteto.rxvalue

/** An image a node can cut from; the ARGB image value is one. */
interface ImageSource
