package com.picsart.social

/** One result card of a search. */
open class CardItem(@JvmField val id: String)
