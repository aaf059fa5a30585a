/*
 * Supplies the session manager's sessionStore, fetching the manager from connection on every
 * get(); id is stored, but get() does not read it.
 */
package garteto.Fa0;

import garteto.i90.SessionManager;
import javax.inject.Provider;

/** The session store of the session manager. id is the case number (13). */
public final class RepositoryProvider implements Provider<Object> {
    public final Provider connection;
    public final int id;

    public RepositoryProvider(Provider connection, int id) {
        this.connection = connection;
        this.id = id;
    }

    @Override
    public Object get() {
        return ((SessionManager) connection.get()).sessionStore;
    }
}
