package garteto.a2;

/**
 * Base of the small nux state holders.
 */
public abstract class NuxStateHolder {
}
