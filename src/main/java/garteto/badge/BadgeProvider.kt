package garteto.badge

/** Gives the premium badge in use now (a campaign may replace the standard one). */
fun interface BadgeProvider {
    /** The drawable of the active badge, or defaultBadgeRes when no other badge is active. */
    fun getActiveBadge(defaultBadgeRes: Int): Int
}
