// Stand-in for the Snap login kit's MePayload: the body of a user-data request.
package com.snapchat.kit.sdk.login.models;

public final class MePayload {
    public final String accessToken;
    public final String variables;

    public MePayload(String accessToken, String variables) {
        this.accessToken = accessToken;
        this.variables = variables;
    }
}
