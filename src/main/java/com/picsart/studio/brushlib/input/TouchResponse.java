/*
 * DrawingViewNew stops sending a gesture's later events to a handler that returns REJECT.
 */
package com.picsart.studio.brushlib.input;

/** A touch handler's answer to an event: claim the gesture, leave it, or not decided yet. */
public enum TouchResponse {
    ACCEPT,
    REJECT,
    UNDEFINED
}
