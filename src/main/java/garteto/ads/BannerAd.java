/*
 * Contract for one banner ad. It offers state queries, pause and destroy controls, and showing
 * either directly or inside a container. Load, click and close events arrive through
 * BannerAdListener.
 */
package garteto.ads;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * showIn takes the container as a weak reference together with the touchpoint.
 */
public interface BannerAd {

    public interface BannerAdListener {
        void onAdClicked();

        void onAdClosed();

        void onAdFailedToLoad();

        void onAdLoaded();
    }

    void destroy();

    boolean isAvailable();

    boolean isExpired();

    boolean isLoaded();

    boolean isLoading();

    void pause();

    void setListener(BannerAdListener listener);

    void setPaused(boolean paused);

    void show();

    void showIn(WeakReference<ViewGroup> container, String touchpoint);
}
