/*
 * Supplies the session manager's loginClient, fetching the manager from connection on every get();
 * id is stored, but get() does not read it.
 */
package garteto.B4;

import garteto.i90.SessionManager;
import javax.inject.Provider;

/** The login client of the session manager. id is the case number (14). */
public final class ApiProvider implements Provider<Object> {
    public final Provider connection;
    public final int id;

    public ApiProvider(Provider connection, int id) {
        this.connection = connection;
        this.id = id;
    }

    @Override
    public Object get() {
        return ((SessionManager) connection.get()).loginClient;
    }
}
