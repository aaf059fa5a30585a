/*
 * Maps one string to another and tests whether two strings match.
 */
package garteto.text;

import org.jetbrains.annotations.NotNull;

public interface StringResolver {
    String resolve(@NotNull String text);

    boolean matches(@NotNull String text, @NotNull String other);
}
