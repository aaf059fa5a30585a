/*
 * fetchUserData takes a LoginRequest holding an access token and answers through the given
 * callback.
 */
package garteto.p90;

/** Runs the login: the OAuth outcome goes to a LoginResult, the user's data to a LoginCallback. */
public interface LoginHandler {
    void onLoginResult(LoginResult resultHandler);

    void fetchUserData(LoginRequest request, LoginCallback callback);
}
