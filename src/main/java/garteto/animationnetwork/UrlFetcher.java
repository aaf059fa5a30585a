/*
 * Opens and connects a plain GET request and returns it wrapped. The caller must close the result
 * to disconnect.
 */
package garteto.animationnetwork;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens a GET for an animation URL.
 */
public final class UrlFetcher {
    public static FetchResult fetch(String url) throws IOException {
        // A malformed URL or a failed connect throws IOException from here.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new FetchResult(connection);
    }
}
