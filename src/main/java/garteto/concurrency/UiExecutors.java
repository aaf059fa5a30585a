/*
 * Gives code one shared Executor that runs work on the main thread: MAIN wraps a single Handler
 * bound to the main looper and posts every command to it.
 */
package garteto.concurrency;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executors for UI work. MAIN posts each task to the main looper, so it runs after the
 * caller's current main-thread work, like the Play services main-thread executor.
 */
public final class UiExecutors {
    public static final Executor MAIN = new MainExecutor();

    private UiExecutors() {
    }

    private static final class MainExecutor implements Executor {
        /**
         * Bound to Looper.getMainLooper(), so MAIN can be created and used from any thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
