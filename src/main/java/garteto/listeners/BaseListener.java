package garteto.listeners;

/** Common root of the list callbacks, so a screen can hold any of them in one field. */
public interface BaseListener {
}
