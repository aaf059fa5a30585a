/*
 * Listener that receives an ActionPayload with an int, extending BaseListener.
 */
package garteto.listing;

import garteto.action.ActionPayload;
import garteto.listeners.BaseListener;

import org.jetbrains.annotations.NotNull;

public interface ItemCallback extends BaseListener {
    void onAction(int i, @NotNull ActionPayload actionPayload);
}
