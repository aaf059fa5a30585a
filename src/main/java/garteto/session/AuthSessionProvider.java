/*
 * Holds one session object for the whole process; getSession and provide both return what
 * setSession stored last, and volatile makes a new value visible to every thread.
 */
package garteto.session;

/** The app's signed-in session that the social logins reuse; null while nobody is signed in. */
public final class AuthSessionProvider {
    private static volatile Object session;

    private AuthSessionProvider() {
    }

    public static Object getSession() {
        return session;
    }

    public static void setSession(Object value) {
        session = value;
    }

    /** The same session, under the name the Kakao login reads it by. */
    public static Object provide() {
        return session;
    }
}
