/*
 * Source of ads by format. Each fetch takes a context and an AdConfig, and banners and
 * interstitials are also tagged with a request id.
 */
package garteto.ads;

import android.content.Context;

import com.picsart.studio.ads.InterstitialAd;

import garteto.adconfig.AdConfig;

public interface AdProvider {
    BannerAd fetchBannerAd(Context context, AdConfig adConfig, String requestId);

    InterstitialAd fetchInterstitialAd(Context context, AdConfig adConfig, String requestId);

    NativeAd fetchNativeAd(Context context, AdConfig adConfig, String touchpoint, String placement);

    RewardedAd fetchRewardedAd(Context context, AdConfig adConfig);
}
