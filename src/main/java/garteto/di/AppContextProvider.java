/*
 * Stores one context in a volatile static, so init on one thread is seen by appContext on others;
 * appContext throws until init has run.
 */
package garteto.di;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand. Set by the Application.
 */
public final class AppContextProvider {
    private static volatile Context context;

    private AppContextProvider() {
    }

    public static void init(Context appContext) {
        // Prefers the application context and falls back to the given context when that returns
        // null.
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static Context appContext() {
        Context current = context;
        if (current == null) {
            throw new IllegalStateException("AppContextProvider used before the Application started");
        }
        return current;
    }
}
