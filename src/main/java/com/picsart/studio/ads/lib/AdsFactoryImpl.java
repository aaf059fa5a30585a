package com.picsart.studio.ads.lib;

import android.content.Context;

import com.picsart.studio.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

import garteto.adconfig.AdConfig;
import garteto.ads.AdProvider;
import garteto.ads.BannerAd;
import garteto.ads.NativeAd;
import garteto.ads.RewardedAd;

/**
 * Routes each fetch to the provider named in the config; providers without their own entry go to
 * the default one.
 */
public final class AdsFactoryImpl implements AdProvider {
    private static AdsFactoryImpl instance;
    public final Map<String, AdProvider> providers = new HashMap<>();
    public AdProvider defaultProvider = new PlaceholderAdProvider();

    public static synchronized AdsFactoryImpl getInstance() {
        if (instance == null) {
            instance = new AdsFactoryImpl();
        }
        return instance;
    }

    private AdProvider providerFor(AdConfig config) {
        AdProvider provider = config.provider == null ? null : providers.get(config.provider);
        return provider != null ? provider : defaultProvider;
    }

    @Override
    public BannerAd fetchBannerAd(Context context, AdConfig adConfig, String requestId) {
        return providerFor(adConfig).fetchBannerAd(context, adConfig, requestId);
    }

    @Override
    public InterstitialAd fetchInterstitialAd(Context context, AdConfig adConfig, String requestId) {
        return providerFor(adConfig).fetchInterstitialAd(context, adConfig, requestId);
    }

    @Override
    public NativeAd fetchNativeAd(Context context, AdConfig adConfig, String touchpoint, String placement) {
        return providerFor(adConfig).fetchNativeAd(context, adConfig, touchpoint, placement);
    }

    @Override
    public RewardedAd fetchRewardedAd(Context context, AdConfig adConfig) {
        return providerFor(adConfig).fetchRewardedAd(context, adConfig);
    }
}
