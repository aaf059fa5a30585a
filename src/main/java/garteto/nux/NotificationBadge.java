package garteto.nux;

import garteto.a2.u;

public final class NotificationBadge extends u {
    /**
     * Stays null until a count is assigned.
     */
    public Integer count = null;
}
