package garteto.imagesession

/** Picks working image sizes for an engine; the engines here only hold it. */
interface SizeDetectorService
