/*
 * Maps one non-null string to another non-null string through transform.
 */
package garteto.nB;

import org.jetbrains.annotations.NotNull;

public interface Transformer {
    @NotNull
    String transform(@NotNull String data);
}
