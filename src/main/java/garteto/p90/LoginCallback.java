/*
 * Success carries the SDK's UserData; failure carries only a message string.
 */
package garteto.p90;

import com.snapchat.kit.sdk.login.networking.LoginClient;

/** The user-data fetch outcome. */
public interface LoginCallback {
    void onSuccess(LoginClient.UserData data);

    void onFailure(String message);
}
