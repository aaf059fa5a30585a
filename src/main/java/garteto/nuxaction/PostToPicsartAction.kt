/*
 * Sealed, so a when over it needs only CheckedChanged to be exhaustive.
 */
package garteto.nuxaction

/**
 * What the post-to-feed step of the onboarding is told.
 */
sealed class PostToPicsartAction {
    data class CheckedChanged(@JvmField val checked: Boolean) : PostToPicsartAction()
}
