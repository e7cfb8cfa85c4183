// Stand-in for the repackaged video SDK's banner entry (an ad service, not rebuilt here): no ad
// source is here, so a load fills nothing, no banner can play and none is handed out.
package com.apd.sdk.c2s.vg.show;

public final class Banners {
    private Banners() {
    }

    public static boolean canPlayAd(String placementId, AdConfig.AdSize adSize) {
        return false;
    }

    public static void loadBanner(String placementId, BannerAdConfig config, LoadAdCallback callback) {
    }

    public static VgBanner getBanner(String placementId, AdConfig.AdSize adSize, PlayAdCallback callback) {
        return null;
    }
}
