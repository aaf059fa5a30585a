/*
 * Runs one of several jobs picked by index, casting its two untyped arguments to what that job
 * needs.
 */
package garteto.callables;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import garteto.ads.BannerAd;
import garteto.ads.BaseBannerAdActivity;

/**
 * A callable switching on its index; 3 shows a banner in its screen's container.
 */
public final class IndexedCallable implements Callable<Object> {
    public final int index;
    public final Object first;
    public final Object second;

    public IndexedCallable(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object call() {
        switch (index) {
            // For index 3, first is the banner screen and second is the banner ad.
            case 3: {
                BaseBannerAdActivity owner = (BaseBannerAdActivity) first;
                // If the screen has no container yet, nothing is shown.
                if (owner.bannerContainer != null) {
                    // Old views are removed first, so the new banner replaces the previous one
                    // instead of stacking on it. The container is passed in a WeakReference, so
                    // the ad does not keep it from being collected.
                    owner.bannerContainer.removeAllViews();
                    ((BannerAd) second).showIn(new WeakReference<>(owner.bannerContainer), owner.touchpoint);
                }
                return null;
            }
            default:
                // Any other index throws.
                throw new IllegalArgumentException("index " + index);
        }
    }
}
