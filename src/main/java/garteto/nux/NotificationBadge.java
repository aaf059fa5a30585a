/*
 * NuxStateHolder that adds a nullable count, which stays null until set.
 */
package garteto.nux;

import garteto.a2.NuxStateHolder;

public final class NotificationBadge extends NuxStateHolder {
    public Integer count = null;
}
