/*
 * onSuccess gets the authorization code as a string; onError gets the SDK's error object.
 */
package garteto.p90;

import com.snapchat.kit.sdk.login.api.FirebaseCustomTokenResultError;

/** The OAuth outcome: the authorization code, or the error it failed with. */
public interface LoginResult {
    void onSuccess(String code);

    void onError(FirebaseCustomTokenResultError error);
}
