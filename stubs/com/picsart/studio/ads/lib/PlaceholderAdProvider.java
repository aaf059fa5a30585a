// Stand-in for the ad network SDKs behind AdsFactoryImpl: banners only ("house" gives the house banner).
package com.picsart.studio.ads.lib;

import android.content.Context;

import com.picsart.studio.ads.InterstitialAd;

import garteto.adconfig.AdConfig;
import garteto.ads.AdProvider;
import garteto.ads.BannerAd;
import garteto.ads.NativeAd;
import garteto.ads.RewardedAd;

public class PlaceholderAdProvider implements AdProvider {
    @Override
    public BannerAd fetchBannerAd(Context context, AdConfig adConfig, String requestId) {
        return "house".equals(adConfig.provider) ? new HouseBannerAd(context) : new PlaceholderBannerAd(context);
    }

    @Override
    public InterstitialAd fetchInterstitialAd(Context context, AdConfig adConfig, String requestId) {
        return null;
    }

    @Override
    public NativeAd fetchNativeAd(Context context, AdConfig adConfig, String touchpoint, String placement) {
        return null;
    }

    @Override
    public RewardedAd fetchRewardedAd(Context context, AdConfig adConfig) {
        return null;
    }
}
