// Stand-in for a native ad item of the ad networks: "loads" on the main looper and attaches a plain placeholder view.
package garteto.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import garteto.adconfig.AdConfig;
import garteto.splashad.SplashNativeAd;

public class NativeAdItem implements NativeAd {
    public final String touchpoint;
    public final List<AdConfig> providers;
    public final String placement;
    public final View view;
    public Object activeAd;
    public NativeAdListener listener;
    public boolean loading = true;
    public boolean loaded;
    public boolean shown;
    public boolean paused;
    public boolean expired;
    public boolean destroyed;

    public NativeAdItem(Context context, String touchpoint, List<AdConfig> providers, String placement) {
        this.touchpoint = touchpoint;
        this.providers = providers;
        this.placement = placement;
        view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            loading = false;
            loaded = true;
            activeAd = "app_open_splash".equals(touchpoint) ? new SplashNativeAd() : view;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    @Override
    public void attachTo(ViewGroup viewGroup) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        viewGroup.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        shown = true;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loading = false;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (listener != null) {
            listener.onDestroy();
        }
    }

    @Override
    public boolean hasContent() {
        return loaded && !destroyed;
    }

    @Override
    public boolean isExpired() {
        return expired;
    }

    @Override
    public boolean isLoaded() {
        return loaded && !destroyed;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean isShown() {
        return shown;
    }

    @Override
    public void setListener(NativeAdListener nativeAdListener) {
        listener = nativeAdListener;
    }

    @Override
    public void show() {
        shown = true;
    }
}
