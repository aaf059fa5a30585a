package garteto.items

/** One item a chooser offers (a sticker, a font, a photo...). */
open class ChooserItem(@JvmField val id: String)
