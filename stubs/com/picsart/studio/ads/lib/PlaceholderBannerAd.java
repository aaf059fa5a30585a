// Stand-in for an ad network's banner: "loads" on the main looper and shows a plain placeholder view.
package com.picsart.studio.ads.lib;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import garteto.ads.BannerAd;

public class PlaceholderBannerAd implements BannerAd {
    public final View view;
    public BannerAdListener listener;
    public boolean loaded;
    public boolean expired;
    public boolean paused;
    public boolean destroyed;

    public PlaceholderBannerAd(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public boolean isAvailable() {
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
        return !loaded && !destroyed;
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void setListener(BannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void show() {
    }

    @Override
    public void showIn(WeakReference<ViewGroup> container, String touchpoint) {
        ViewGroup group = container.get();
        if (group == null || destroyed) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        group.addView(view);
        show();
    }
}
