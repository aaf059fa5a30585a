/*
 * Names the feed item that an action targets by its id, fixed at construction.
 */
package garteto.action;

/**
 * A feed action aimed at the item with this id.
 */
public final class ActionPayload {
    public final String id;

    public ActionPayload(String id) {
        this.id = id;
    }
}
