package garteto.bitmapcache

/** The app's bitmap cache; effect loaders only hold it. */
interface BitmapCacheService
