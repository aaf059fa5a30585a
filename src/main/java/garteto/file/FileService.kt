package garteto.file

/** The app's file access; effect loaders only hold it. */
interface FileService
