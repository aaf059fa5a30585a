// Stand-in for the house banner: the placeholder banner plus a listener run the next time it is shown.
package com.picsart.studio.ads.lib;

import android.content.Context;

public class HouseBannerAd extends PlaceholderBannerAd {
    public Runnable showListener;

    public HouseBannerAd(Context context) {
        super(context);
    }

    public void setShowListener(Runnable showListener) {
        this.showListener = showListener;
    }

    @Override
    public void show() {
        // One-shot: the listener hands the container on once.
        Runnable listener = showListener;
        showListener = null;
        if (listener != null) {
            listener.run();
        }
    }
}
