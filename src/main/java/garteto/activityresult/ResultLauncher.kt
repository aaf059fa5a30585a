/*
 * Callback that starts a screen for a result from typed input; as a fun interface, it can be
 * implemented by a lambda.
 */
package garteto.activityresult

/** Starts a screen for its result with the given input. */
fun interface ResultLauncher<T> {
    fun launch(input: T)
}
