/*
 * AdHandle for a banner's image delegate. It reports bid wins and losses through ThirdPartyTracker
 * to the current bid's nurl or lurl, and answers isReady from its ready flag plus the banner's
 * expiry check. It forwards destroy and the template listener to the banner and its image
 * delegate, reading the banner's fields when called.
 */
package com.alsatro.sdk.banner;

import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.core.AdHandle;
import com.alsatro.sdk.tracking.ThirdPartyTracker;

public class ImageBidListener extends AdHandle {

    public final BannerAd bannerAd;

    public ImageBidListener(BannerAd banner) {
        this.bannerAd = banner;
    }

    @Override
    public void biddingSuccess(double price) {
        if (bannerAd.bid != null) {
            // Win reports pass -1 as the reason; without a bid only a warning is logged.
            ThirdPartyTracker.report(bannerAd.bid.getNurl(), price, true, -1);
        } else {
            Logger2.warn(bannerAd.getLogTag() + "AD对象为空,无法渲染广告,无法上报竞价成功");
        }
    }

    @Override
    public void biddingFailed(double price, int reason) {
        if (bannerAd.bid != null) {
            ThirdPartyTracker.report(bannerAd.bid.getLurl(), price, false, reason);
        } else {
            Logger2.warn(bannerAd.getLogTag() + "AD对象为空,竞价失败无法上报");
        }
    }

    @Override
    public boolean isReady() {
        if (ready) {
            return bannerAd.isWithinExpiry(bannerAd.requestTime, bannerAd.getLogTag());
        }
        return  false;
    }

    @Override
    public void destroy() {
        // bannerAd.release() calls destroy() again before clearing imageAd, so the handler is
        // released twice.
        if (bannerAd.imageAd != null) {
            bannerAd.imageAd.handler.destroy();
        }
        bannerAd.release();
    }

    @Override
    public void setTemplateAdListener(BXTemplateAd.AdListener adListener) {
        if (bannerAd.imageAd != null) {
            bannerAd.imageAd.handler.setAdListener(adListener);
        }
    }
}
