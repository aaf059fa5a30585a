/*
 * Wraps retry actions as a Kotlin Function0 so Kotlin callers can invoke them; owner is cast to
 * the type that the id implies.
 */
package garteto.actions;

import garteto.profile.UserConnectionsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Retry actions picked by id; 17 reloads a user list.
 */
public final class RetryAction implements Function0<Unit> {
    public final Object owner;
    public final int id;

    public RetryAction(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public Unit invoke() {
        // Only id 17 is handled, and it returns Unit.INSTANCE as a Function0<Unit> must; any other
        // id throws IllegalArgumentException.
        if (id == 17) {
            ((UserConnectionsFragment) owner).reload();
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("No action " + id);
    }
}
