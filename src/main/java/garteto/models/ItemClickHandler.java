/*
 * Adds an invoke overload typed to SuggestionEvent.ItemClick on top of Invokable.
 */
package garteto.models;

import garteto.lambdas.Invokable;
import garteto.suggestions.SuggestionEvent;

/** Receives the click events of suggested-edit items. */
public interface ItemClickHandler extends Invokable {
    void invoke(SuggestionEvent.ItemClick event);
}
