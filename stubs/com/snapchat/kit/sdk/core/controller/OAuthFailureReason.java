// Stand-in for the Snap kit's OAuthFailureReason: why an OAuth failed, with an optional description.
package com.snapchat.kit.sdk.core.controller;

public enum OAuthFailureReason {
    FIREBASE_CUSTOM_TOKEN_FETCH_FAILURE,
    INVALID_OAUTH_RESPONSE,
    NETWORK_ERROR,
    USER_CANCELLED;

    public String errorDescription;
}
