/*
 * Contract for a native ad placed into a container. It offers load, show, pause and expiry state
 * queries and destroy, and reports events, including failure messages, through NativeAdListener.
 */
package garteto.ads;

import android.view.ViewGroup;

public interface NativeAd {

    public interface NativeAdListener {
        void onAdClicked();

        void onAdClosed();

        void onAdFailed(String message);

        void onAdLoaded();

        void onDestroy();
    }

    void attachTo(ViewGroup container);

    void destroy();

    boolean hasContent();

    boolean isExpired();

    boolean isLoaded();

    boolean isLoading();

    boolean isPaused();

    boolean isShown();

    void setListener(NativeAdListener listener);

    void show();
}
