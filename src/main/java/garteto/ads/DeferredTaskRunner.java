/*
 * Callback fired when a touchpoint becomes ready, where kind decides what target is. With kind 0
 * target must be an AdsManager, otherwise a DeferredAdLoader, and a mismatch fails at the cast.
 */
package garteto.ads;

import com.google.android.gms.tasks.Tasks;
import com.picsart.logger.PALog;
import com.picsart.studio.ads.lib.DeferredAdLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import garteto.concurrency.UiExecutors;
import garteto.logging.Breadcrumbs;

public final class DeferredTaskRunner implements AdsManager.TouchpointReadyListener {
    public final int kind;
    public final Object target;

    public DeferredTaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTaskReady(String touchpoint) {
        // kind 0 runs the tasks queued for the touchpoint, any other kind notifies the loader
        switch (this.kind) {
            case 0:
                AdsManager adsManager = (AdsManager) this.target;
                CopyOnWriteArrayList<Callable<?>> tasks = adsManager.pendingTasks.get(touchpoint);
                if (tasks != null) {
                    ArrayList<Callable<?>> posted = new ArrayList<>();
                    // Iterating the copy-on-write list walks a snapshot, so tasks queued during
                    // the loop wait for a later readiness call.
                    Iterator<Callable<?>> it = tasks.iterator();
                    while (it.hasNext()) {
                        Callable<?> callable = it.next();
                        PALog.debug("f", "trying to execute task for: ".concat(touchpoint));
                        Breadcrumbs.add("Start execute task for ".concat(touchpoint), null);
                        if (callable != null) {
                            PALog.debug("f", "executing task for: ".concat(touchpoint));
                            // Tasks.call hands the callable to UiExecutors.MAIN and the returned
                            // Task is dropped, so results and failures are not observed here.
                            Tasks.call(UiExecutors.MAIN, callable);
                            posted.add(callable);
                        }
                    }
                    // Only the posted tasks are removed, so null entries stay in the list.
                    tasks.removeAll(posted);
                }
                return;
            default:
                ((DeferredAdLoader) this.target).onReady();
                return;
        }
    }
}
