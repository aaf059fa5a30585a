/*
 * The token is set once in the constructor and only read afterwards; null is accepted.
 */
package garteto.p90;

/** A user-data request of a signed-in user. */
public final class LoginRequest {
    private final String accessToken;

    public LoginRequest(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
