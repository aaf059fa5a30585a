// Stand-in for the Snap login kit's FirebaseCustomTokenResultError: the login error a caller is told.
package com.snapchat.kit.sdk.login.api;

public enum FirebaseCustomTokenResultError {
    CUSTOM_TOKEN_FETCH_FAILURE,
    AUTHORIZATION_FAILURE,
    UNKNOWN_ERROR;

    public String errorDescription;
}
