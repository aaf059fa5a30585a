/*
 * Callable that sets the owner's banner container to the stored visibility and returns null. Being
 * a view change, it belongs on the UI thread.
 */
package garteto.ads;

import java.util.concurrent.Callable;

public final class BannerVisibilityTask implements Callable<Object> {
    public final BaseBannerAdActivity banner;
    public final int visibility;

    public BannerVisibilityTask(BaseBannerAdActivity banner, int visibility) {
        this.banner = banner;
        this.visibility = visibility;
    }

    @Override
    public final Object call() {
        this.banner.bannerContainer.setVisibility(this.visibility);
        return null;
    }
}
