/*
 * Keeps a list of OAuth listeners and passes each success code or failure reason to all of them.
 * Registration and the copy taken before each notification share one lock, but the callbacks run
 * on the copy, outside the lock. Listeners may therefore unregister themselves mid-notification
 * without a ConcurrentModificationException. A listener registered meanwhile hears only from the
 * next outcome on.
 */
package garteto.b90;

import com.snapchat.kit.sdk.KitSession;
import com.snapchat.kit.sdk.core.controller.OAuthFailureReason;

import java.util.ArrayList;
import java.util.List;

/** Hands the outcome of the kit's OAuth to the listeners registered at that time. */
public final class OAuthManager {
    public final KitSession session;
    public final OAuthConfig config;
    private final List<OAuthListener> listeners = new ArrayList<>();

    public OAuthManager(KitSession session, OAuthConfig config) {
        this.session = session;
        this.config = config;
    }

    public interface OAuthListener {
        void onSuccess(String code);

        void onFailure(OAuthFailureReason reason);
    }

    /**
     * Adding the same listener twice means it is told twice.
     */
    public synchronized void register(OAuthListener listener) {
        listeners.add(listener);
    }

    public synchronized void unregister(OAuthListener listener) {
        listeners.remove(listener);
    }

    /** Called when the OAuth redirect brings a code. Listeners may unregister while told. */
    public void onOAuthSuccess(String code) {
        for (OAuthListener listener : snapshot()) {
            listener.onSuccess(code);
        }
    }

    public void onOAuthFailure(OAuthFailureReason reason) {
        for (OAuthListener listener : snapshot()) {
            listener.onFailure(reason);
        }
    }

    private synchronized List<OAuthListener> snapshot() {
        // The copy is taken under the lock, so notification never iterates the live list.
        return new ArrayList<>(listeners);
    }
}
