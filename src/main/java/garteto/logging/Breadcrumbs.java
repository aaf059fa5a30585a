/*
 * Static-only; add logs one debug line per step: the message, plus a space and data when non-null.
 */
package garteto.logging;

import com.picsart.logger.PALog;

/**
 * Trail of steps for crash reports; here they go to the log.
 */
public final class Breadcrumbs {
    private Breadcrumbs() {
    }

    public static void add(String message, Object data) {
        PALog.debug("breadcrumb", data == null ? message : message + " " + data);
    }
}
