// Stands in for Compose UI's Modifier; only its Node, the base of a modifier's node.
package androidx.compose.ui;

/**
 * Lacks Compose's then, foldIn, any and all.
 */
public interface Modifier {
    abstract class Node {
    }
}
