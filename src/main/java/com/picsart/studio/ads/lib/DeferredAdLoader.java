/*
 * onReady clears load before running it, so repeated or nested calls do nothing, and a null load
 * is skipped.
 */
package com.picsart.studio.ads.lib;

/**
 * Ad load held back until its touchpoint is ready; onReady runs it once.
 */
public final class DeferredAdLoader {
    public Runnable load;

    public DeferredAdLoader(Runnable load) {
        this.load = load;
    }

    public void onReady() {
        Runnable pending = load;
        load = null;
        if (pending != null) {
            pending.run();
        }
    }
}
