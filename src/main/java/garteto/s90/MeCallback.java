/*
 * Wraps the user-data request's callback. On either result it first queues an op metric with the
 * time since startTime, then hands the data or the error message to the LoginCallback.
 */
package garteto.s90;

import com.snapchat.kit.sdk.core.metrics.model.OpMetric;
import com.snapchat.kit.sdk.login.networking.LoginClient;

import garteto.o90.ApiClientHolder;
import garteto.p90.LoginCallback;

/** Reports the user-data fetch to the caller, and its latency to the metric queue. */
public final class MeCallback implements LoginClient.Callback {
    public final LoginDependencies userService;
    public final long startTime;
    public final LoginCallback callback;

    public MeCallback(LoginDependencies userService, long startTime, LoginCallback callback) {
        this.userService = userService;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onSuccess(LoginClient.UserData data) {
        pushLatency("success");
        callback.onSuccess(data);
    }

    @Override
    public void onFailure(Throwable error) {
        pushLatency("failure");
        // Only the message is passed on, and a Throwable's message can be null.
        callback.onFailure(error.getMessage());
    }

    private void pushLatency(String outcome) {
        ApiClientHolder holder = userService.apiClientHolder;
        synchronized (holder) {
            // The push happens under the holder's lock. The name becomes metricPrefix plus
            // ":login:fetchUserData:success" or ":failure", and the value is in milliseconds: a
            // start at 1000 with now at 1350 gives 350.
            holder.eventQueue.push(new OpMetric(ApiClientHolder.metricPrefix + ":login:fetchUserData:" + outcome,
                    System.currentTimeMillis() - startTime));
        }
    }
}
