/*
 * An immutable pair of the redirect URL and the requested scope list, both kept as given.
 */
package garteto.b90;

import java.util.List;

/** Where the kit's OAuth redirects to, and the scopes it asks for. */
public final class OAuthConfig {
    public final String redirectUrl;
    public final List<String> scopes;

    public OAuthConfig(String redirectUrl, List<String> scopes) {
        this.redirectUrl = redirectUrl;
        this.scopes = scopes;
    }
}
