// Stand-in for the Snap login kit's user-data client: no network; it answers at once from the users
// a caller put in `users` (by access token), and fails for any other token.
package com.snapchat.kit.sdk.login.networking;

import com.snapchat.kit.sdk.login.models.MePayload;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LoginClient {
    public final Map<String, UserData> users = new HashMap<>();

    public Call fetchMeData(MePayload payload) {
        return callback -> {
            UserData user = payload.accessToken == null ? null : users.get(payload.accessToken);
            if (user != null) {
                callback.onSuccess(user);
            } else {
                callback.onFailure(new IOException("401 unauthorized"));
            }
        };
    }

    public interface Call {
        void enqueue(Callback callback);
    }

    public interface Callback {
        void onSuccess(UserData data);

        void onFailure(Throwable error);
    }

    public static final class UserData {
        public final String externalId;
        public final String displayName;

        public UserData(String externalId, String displayName) {
            this.externalId = externalId;
            this.displayName = displayName;
        }
    }
}
