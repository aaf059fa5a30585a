/*
 * Turns OAuthManager listener callbacks into calls on a LoginResult. Each outcome first
 * unregisters this listener, so one registration forwards at most one result: a code on success or
 * a mapped error on failure. UserDataFetcher.onLoginResult sets resultHandler and registers the
 * listener.
 */
package garteto.n90;

import androidx.annotation.NonNull;

import com.snapchat.kit.sdk.core.controller.OAuthFailureReason;
import com.snapchat.kit.sdk.login.api.FirebaseCustomTokenResultError;

import garteto.b90.OAuthManager;
import garteto.i90.SessionStore;
import garteto.p90.LoginResult;

/**
 * Forwards the OAuth outcome to the current {@link LoginResult} and unregisters itself.
 */
public final class OAuthCallback implements OAuthManager.OAuthListener {
    public final OAuthManager oauthManager;
    public final SessionStore sessionStore;
    /**
     * Must be assigned before the manager reports, since both callbacks call it without a null
     * check.
     */
    public LoginResult resultHandler;

    public OAuthCallback(@NonNull SessionStore sessionStore, @NonNull OAuthManager oauthManager) {
        this.sessionStore = sessionStore;
        this.oauthManager = oauthManager;
    }

    @Override
    public final void onFailure(@NonNull OAuthFailureReason reason) {
        // Unregistering before forwarding stops the manager from delivering further outcomes to
        // this registration.
        oauthManager.unregister(this);
        FirebaseCustomTokenResultError result;
        // Only the two named reasons get specific errors; any other reason, including ones added
        // later, maps to UNKNOWN_ERROR.
        switch (reason) {
            case FIREBASE_CUSTOM_TOKEN_FETCH_FAILURE:
                result = FirebaseCustomTokenResultError.CUSTOM_TOKEN_FETCH_FAILURE;
                break;
            case INVALID_OAUTH_RESPONSE:
                result = FirebaseCustomTokenResultError.AUTHORIZATION_FAILURE;
                break;
            default:
                result = FirebaseCustomTokenResultError.UNKNOWN_ERROR;
                break;
        }

        String description = reason.errorDescription;
        // The chosen error's description is replaced only when the reason carries one.
        if (description != null) {
            result.errorDescription = description;
        }
        resultHandler.onError(result);
    }

    @Override
    public final void onSuccess(@NonNull String code) {
        oauthManager.unregister(this);
        resultHandler.onSuccess(code);
    }
}
