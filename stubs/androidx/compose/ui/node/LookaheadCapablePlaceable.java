// Stands in for Compose UI's LookaheadCapablePlaceable: a placeable node that is its own measure scope.
package androidx.compose.ui.node;

public abstract class LookaheadCapablePlaceable implements androidx.compose.ui.layout.i {
}
