// Stand-in for com.google.android.gms.tasks Tasks: runs a callable on the given executor. As in the
// real library, a failure of the callable ends up in the (here unreturned) task: it is only logged.
package com.google.android.gms.tasks;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {

    public static <T> void call(Executor executor, Callable<T> callable) {
        executor.execute(() -> {
            try {
                // A null callable is just logged here; Play services throws at the call.
                callable.call();
            } catch (Exception e) {
                Log.w("Tasks", "task failed", e);
            }
        });
    }
}
