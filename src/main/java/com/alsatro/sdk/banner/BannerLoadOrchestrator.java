/*
 * Wraps one BannerAd built from the context and config; load passes it the listener along with the
 * cached ad's bidding flag.
 */
package com.alsatro.sdk.banner;

import android.content.Context;

import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXBannerAdListener;
import com.alsatro.sdk.model.CachedAd;

/**
 * The refactored banner load (config banner_load_refactor_enabled): the banner picks its bid with
 * BidSelector and shows it through its image or video delegate.
 */
public class BannerLoadOrchestrator {

    public final BannerAd bannerAd;

    public BannerLoadOrchestrator(Context context, BXAdConfig config) {
        this.bannerAd = new BannerAd(context, config);
    }

    public void load(Context context, BXBannerAdListener listener, CachedAd cachedAd) {
        // When present, a cached ad receives this BannerAd under the "baseAd" key and hands over
        // its chain tracker; a null cachedAd skips both and loads without bidding.
        if (cachedAd != null) {
            cachedAd.putExtra("baseAd", bannerAd);
            if (cachedAd.getChainTracker() != null) {
                bannerAd.setChainTracker(cachedAd.getChainTracker());
            }
        }
        bannerAd.load(listener, cachedAd != null && cachedAd.bidding);
    }
}
