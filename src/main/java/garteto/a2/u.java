package garteto.a2;

/**
 * Base of the small nux state holders (obfuscated name kept).
 */
public abstract class u {
}
