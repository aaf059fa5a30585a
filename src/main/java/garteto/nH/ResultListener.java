/*
 * Receives a result with a boolean and data, or an error or cancellation message.
 */
package garteto.nH;

import org.jetbrains.annotations.NotNull;

public interface ResultListener {

    void onResult(Boolean isStarted, String data);

    void onError(@NotNull String data);

    void onCancel(@NotNull String data);

}
