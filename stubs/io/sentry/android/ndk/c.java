// Stand-in for an obfuscated merged lambda class; 19 is the house banner's show listener.
package io.sentry.android.ndk;

import garteto.ads.BannerAdLoadListener;
import garteto.ads.BannerRequest;

public final class c implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public c(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 19) {
            // Once the house banner is shown, the request that loaded meanwhile takes the container.
            ((BannerAdLoadListener) first).owner.addBannerToContainer((BannerRequest) second);
        }
    }
}
