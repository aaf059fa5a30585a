/*
 * ChallengePresenter implements reload by resetting the progress views and then loading again.
 */
package garteto.list

/** Loads a list screen's content; reload() starts over from the first page. */
interface ListPresenter {
    fun reload()
}
