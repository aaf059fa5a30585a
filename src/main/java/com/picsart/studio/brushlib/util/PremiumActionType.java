/*
 * History snapshots store one of these; the first snapshot stores null.
 */
package com.picsart.studio.brushlib.util;

/** Tags a committed action as done with a premium brush, by drawing mode. */
public enum PremiumActionType {
    DRAW_BRUSH,
    ERASE_BRUSH
}
