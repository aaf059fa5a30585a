/*
 * Wraps an HTTP connection that is already connected. It builds a readable failure message from it
 * and releases it on close, so it fits a try-with-resources block.
 */
package garteto.animationnetwork;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * An open HTTP answer for an animation URL; close() disconnects.
 */
public final class FetchResult implements Closeable {
    public final HttpURLConnection connection;

    public FetchResult(HttpURLConnection connection) {
        this.connection = connection;
    }

    public String errorMessage() {
        try {
            // getResponseCode can itself fail with IOException, for example when the connection
            // broke, and then the message carries that exception instead of a status.
            return "Unable to fetch " + connection.getURL() + ". Failed with " + connection.getResponseCode();
        } catch (IOException e) {
            return "Unable to fetch " + connection.getURL() + ": " + e;
        }
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
