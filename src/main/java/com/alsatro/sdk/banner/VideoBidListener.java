/*
 * AdHandle for a banner's video delegate, with the same reporting, readiness and teardown as the
 * image handle. A win also pushes the winning price into the video delegate. Each call reads the
 * banner's current bid and videoAd, so it acts on the latest load.
 */
package com.alsatro.sdk.banner;

import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.core.AdHandle;
import com.alsatro.sdk.tracking.ThirdPartyTracker;

public class VideoBidListener extends AdHandle {


    public final BannerAd bannerAd;

    public VideoBidListener(BannerAd banner) {
        this.bannerAd = banner;
    }


    @Override
    public void biddingSuccess(double price) {
        if (bannerAd.bid != null) {
            // The price passed in, not bid.getPrice(), reaches the delegate. If videoAd is already
            // null, the win is still reported.
            ThirdPartyTracker.report(bannerAd.bid.getNurl(), price, true, -1);
            if (bannerAd.videoAd != null) {
                bannerAd.videoAd.handler.setPrice(price);
            }

        } else {
            Logger2.warn(bannerAd.getLogTag() + "AD对象为空,无法渲染广告,无法上报竞价成功");
        }
    }

    @Override
    public void biddingFailed(double price, int reason) {
        if (bannerAd.bid != null) {
            // Loss reports go to the lurl with the given reason; nothing is sent without a bid.
            ThirdPartyTracker.report(bannerAd.bid.getLurl(), price, false, reason);
        } else {
            Logger2.warn(bannerAd.getLogTag() + "AD对象为空,竞价失败无法上报");
        }
    }

    @Override
    public boolean isReady() {
        // The inherited ready flag must be set, and the banner must still pass isWithinExpiry against
        // its request time.
        if (ready) {
            return bannerAd.isWithinExpiry(bannerAd.requestTime, bannerAd.getLogTag());
        }
        return  false;
    }

    @Override
    public void destroy() {
        // bannerAd.release() calls handler.destroy() again before clearing videoAd, so that method
        // runs twice.
        if (bannerAd.videoAd != null) {
            bannerAd.videoAd.handler.destroy();
        }
        bannerAd.release();
    }

    @Override
    public void setTemplateAdListener(BXTemplateAd.AdListener adListener) {
        if (bannerAd.videoAd != null) {
            bannerAd.videoAd.handler.setAdListener(adListener);
        }
    }
}
