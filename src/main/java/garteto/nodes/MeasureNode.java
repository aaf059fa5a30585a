/*
 * Single-method contract; the constraints arrive packed into a long, and the result comes back as
 * a LayoutResult.
 */
package garteto.nodes;

import androidx.compose.ui.node.LookaheadCapablePlaceable;

import garteto.layout.LayoutInput;
import garteto.layout.LayoutResult;

/** A modifier node that measures its content. */
public interface MeasureNode {
    LayoutResult measure(LookaheadCapablePlaceable placeable, LayoutInput input, long constraints);
}
