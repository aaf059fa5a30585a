/*
 * Forwards every fetch unchanged to the AdProvider held in the public provider field at the moment
 * of the call. Swapping that field therefore redirects all later fetches. The one shared instance
 * is created when the class loads.
 */
package com.picsart.studio.ads.lib;

import android.content.Context;

import com.picsart.studio.ads.InterstitialAd;

import garteto.adconfig.AdConfig;
import garteto.ads.AdProvider;
import garteto.ads.BannerAd;
import garteto.ads.NativeAd;
import garteto.ads.RewardedAd;

/**
 * Entry to the ad networks: every fetch goes to the provider set here.
 */
public final class AdsFactoryImpl implements AdProvider {
    private static final AdsFactoryImpl instance = new AdsFactoryImpl();
    /**
     * Starts as PlaceholderAdProvider. It is read on every call and never cached, so a provider
     * set later takes over at once.
     */
    public AdProvider provider = new PlaceholderAdProvider();

    public static AdsFactoryImpl getInstance() {
        return instance;
    }

    @Override
    public BannerAd fetchBannerAd(Context context, AdConfig adConfig, String requestId) {
        return provider.fetchBannerAd(context, adConfig, requestId);
    }

    @Override
    public InterstitialAd fetchInterstitialAd(Context context, AdConfig adConfig, String requestId) {
        return provider.fetchInterstitialAd(context, adConfig, requestId);
    }

    @Override
    public NativeAd fetchNativeAd(Context context, AdConfig adConfig, String touchpoint, String placement) {
        return provider.fetchNativeAd(context, adConfig, touchpoint, placement);
    }

    @Override
    public RewardedAd fetchRewardedAd(Context context, AdConfig adConfig) {
        return provider.fetchRewardedAd(context, adConfig);
    }
}
