/*
 * Supplies a non-null title and subtitle string to its callers.
 */
package garteto.text;

import org.jetbrains.annotations.NotNull;

public interface LabelProvider {
    @NotNull
    String getSubtitle();

    @NotNull
    String getTitle();
}
