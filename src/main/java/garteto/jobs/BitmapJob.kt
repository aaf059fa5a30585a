package garteto.jobs

/** A job awaiting a bitmap; it is completed with one. */
typealias BitmapJob = kotlinx.coroutines.Job
