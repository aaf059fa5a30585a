/*
 * Source of indexed names with a count, segment lookup in text, and joining of two strings.
 */
package garteto.text;

import org.jetbrains.annotations.NotNull;

public interface TextProvider {
    int count();

    int indexOfSegment(@NotNull String text, @NotNull String segment);

    @NotNull
    String joinWith(@NotNull String first, @NotNull String second);

    @NotNull
    String nameAt(int i);
}
