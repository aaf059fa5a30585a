package garteto.removebg;

/** The remove/generate-background service's settings; the app's file gives an empty one. */
public final class RemoveBgConfig {
}
