/*
 * Implements LoginHandler as two independent operations. onLoginResult arms the shared
 * OAuthCallback with the caller's LoginResult, registers it with the OAuth manager and commits the
 * session store. fetchUserData records a metric event and then requests the user's data with the
 * request's access token, answering the caller through a MeCallback.
 */
package garteto.n90;

import androidx.annotation.NonNull;

import com.snapchat.kit.sdk.login.models.MePayload;

import garteto.c90.LogUtils;
import garteto.o90.ApiClientHolder;
import garteto.p90.LoginCallback;
import garteto.p90.LoginHandler;
import garteto.p90.LoginRequest;
import garteto.p90.LoginResult;
import garteto.s90.LoginDependencies;
import garteto.s90.MeCallback;

/**
 * Starts the OAuth login and fetches the logged-in user's data.
 */
public final class UserDataFetcher implements LoginHandler {

    public final LoginDependencies userService;
    public final OAuthCallback oauthHandler;

    public UserDataFetcher(@NonNull LoginDependencies userService, @NonNull OAuthCallback oauthHandler) {
        this.userService = userService;
        this.oauthHandler = oauthHandler;
    }

    @Override
    public final void onLoginResult(@NonNull LoginResult resultHandler) {
        // The handler is set before registering, so a callback arriving right after registration
        // finds it in place.
        oauthHandler.resultHandler = resultHandler;
        oauthHandler.oauthManager.register(oauthHandler);
        oauthHandler.sessionStore.commit();
    }

    @Override
    public final void fetchUserData(@NonNull LoginRequest request, @NonNull LoginCallback callback) {
        String accessToken = request.getAccessToken();
        // Taken before the event is logged and the request is sent, and handed to MeCallback with
        // the caller's callback.
        long startTime = System.currentTimeMillis();
        ApiClientHolder holder = userService.apiClientHolder;
        // The push happens while holding the holder's monitor, serializing it with any other code
        // that synchronizes on the same holder.
        synchronized (holder) {
            holder.eventQueue.push(LogUtils.createEvent(ApiClientHolder.metricPrefix + ":login:fetchUserDataFromCanvasApi"));
        }
        MePayload payload = new MePayload(accessToken, null);
        // The call is enqueued rather than run here, so the result reaches callback later through
        // MeCallback.
        userService.loginClient.fetchMeData(payload).enqueue(new MeCallback(userService, startTime, callback));
    }
}
