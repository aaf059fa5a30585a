/*
 * Because stackTrace is inline, its Throwable is created in the calling function's own body.
 */
package garteto.naming

object GraphNaming {
    /** The stack as seen from the calling function (inlined, so index 2 means the same frame as Throwable().stackTrace[2] there). */
    @Suppress("NOTHING_TO_INLINE")
    @JvmStatic
    inline fun stackTrace(): Array<StackTraceElement> = Throwable().stackTrace
}
