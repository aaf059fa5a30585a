package garteto.animationnetwork;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;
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
        StringBuilder message = new StringBuilder("Unable to fetch ").append(connection.getURL());
        try {
            message.append(". Failed with ").append(connection.getResponseCode());
            InputStream error = connection.getErrorStream();
            if (error != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = error.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                message.append('\n').append(out.toString("UTF-8"));
            }
        } catch (Exception e) {
            message.append(": ").append(e.getMessage());
        }
        return message.toString();
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
