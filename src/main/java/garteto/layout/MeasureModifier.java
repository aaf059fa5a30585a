/*
 * A Compose modifier node that hands measurement to a stored three-argument function, giving it a
 * measure scope, the layout input and the constraints, and returning that function's LayoutResult
 * unchanged.
 */
package garteto.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.node.LookaheadCapablePlaceable;

import garteto.functions.TriFunction;
import garteto.nodes.MeasureNode;
import garteto.unit.Constraints;

import org.jetbrains.annotations.NotNull;

public final class MeasureModifier extends Modifier.Node implements MeasureNode {
    @NotNull
    public TriFunction<? super MeasureScope, ? super LayoutInput, ? super Constraints, ? extends LayoutResult> measureBlock;

    public MeasureModifier() {
        // The constructor always throws.
        throw null;
    }

    @Override
    @NotNull
    public final LayoutResult measure(@NotNull LookaheadCapablePlaceable placeable, @NotNull LayoutInput input, long constraints) {
        // The raw long constraints are wrapped in Constraints before the call.
        return this.measureBlock.invoke(placeable, input, new Constraints(constraints));
    }

    @Override
    @NotNull
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
    }
}
