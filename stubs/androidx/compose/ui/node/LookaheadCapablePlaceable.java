// Stands in for Compose UI's LookaheadCapablePlaceable: a placeable node that is its own measure scope.
package androidx.compose.ui.node;

import androidx.compose.ui.layout.MeasureScope;

/**
 * Does not extend Placeable, unlike Compose's class.
 */
public abstract class LookaheadCapablePlaceable implements MeasureScope {
}
