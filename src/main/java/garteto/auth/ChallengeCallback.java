/*
 * Remembers one pending guest action and opens the login screen with it. Later it reports the
 * outcome to all listeners together with the remembered extras. Only the latest action is kept, so
 * a second call before login ends replaces the first. Listeners live in a copy-on-write list, so
 * they may add or remove themselves while being notified.
 */
package garteto.auth;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import garteto.navigation.LoginNavigator;

/**
 * Holds the action a guest tried (follow, challenge entry ...) while they are sent to log in,
 * and tells the listeners when the login ends. One instance in the ServiceLocator.
 */
public class ChallengeCallback {
    /**
     * The screen is opened by class name, so that class only has to exist at run time.
     */
    public static final String LOGIN_ACTIVITY = "com.picsart.studio.picsart.profile.activity.LoginActivity";
    public static final String EXTRA_ACTION = "login.action";

    public interface Listener {
        void onLoginFinished(boolean loggedIn, Bundle extras);
    }

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public Bundle pendingExtras;
    public String pendingAction;

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Keeps the action and opens the login screen from the fragment, when it has an activity. */
    public void handleAction(Bundle extras, Fragment fragment, String action) {
        // The action is kept even when no screen can be opened, and it stays until onLoginFinished
        // clears it.
        pendingExtras = extras;
        pendingAction = action;
        if (fragment != null && fragment.getActivity() != null) {
            Intent intent = new Intent();
            intent.setClassName(fragment.getActivity(), LOGIN_ACTIVITY);
            // The action travels to the login screen as the login.action extra.
            intent.putExtra(EXTRA_ACTION, action);
            LoginNavigator.putIntentExtras(intent, extras);
            fragment.getActivity().startActivity(intent);
        }
    }

    /**
     * Behaves exactly like handleAction, with the same arguments.
     */
    public void onLoginRequired(Bundle extras, Fragment fragment, String action) {
        handleAction(extras, fragment, action);
    }

    /** Called when the login screen closes; hands the kept extras to every listener once. */
    public void onLoginFinished(boolean loggedIn) {
        Bundle extras = pendingExtras;
        // Cleared before notifying, so a listener that starts a new action is not wiped by this
        // call. A second call hands listeners null.
        pendingExtras = null;
        pendingAction = null;
        for (Listener listener : listeners) {
            listener.onLoginFinished(loggedIn, extras);
        }
    }
}
