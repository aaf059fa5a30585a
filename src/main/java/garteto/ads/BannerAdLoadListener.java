/*
 * Load listener that adds a banner to its owner's container once the banner has loaded. Click,
 * close and failure events are ignored.
 */
package garteto.ads;

import com.picsart.logger.PALog;
import com.picsart.studio.ads.lib.HouseBannerAd;

public final class BannerAdLoadListener implements BannerAd.BannerAdListener {
    public final BaseBannerAdActivity owner;
    public final BannerAd bannerAd;
    public final BannerRequest bannerRequest;

    public BannerAdLoadListener(BaseBannerAdActivity owner, BannerAd bannerAd, BannerRequest bannerRequest) {
        this.owner = owner;
        this.bannerAd = bannerAd;
        this.bannerRequest = bannerRequest;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailedToLoad() {
    }

    @Override
    public final void onAdLoaded() {
        PALog.debug("c", " banner loaded");
        // If the owner already shows a banner and this is a house banner, adding waits until the
        // banner's show listener fires instead of happening now.
        if (this.owner.bannerShown && (this.bannerAd instanceof HouseBannerAd)) {
            PALog.debug("c", " housebanner ad shown");
            ((HouseBannerAd) this.bannerAd).setShowListener(() -> this.owner.addBannerToContainer(this.bannerRequest));
            return;
        }
        this.owner.addBannerToContainer(this.bannerRequest);
    }
}
