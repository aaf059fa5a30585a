/*
 * Only holds the Event values that mark a scroll starting or stopping.
 */
package garteto.scroll;

/**
 * Scrolling of a list.
 */
public final class ScrollState {
    private ScrollState() {
    }

    public enum Event {
        STARTED,
        STOPPED
    }
}
