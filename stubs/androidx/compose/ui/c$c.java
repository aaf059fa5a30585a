// Stands in for Compose UI's Modifier.Node (obfuscated as c$c): the base of a modifier's node.
package androidx.compose.ui;

public abstract class c$c {
}
