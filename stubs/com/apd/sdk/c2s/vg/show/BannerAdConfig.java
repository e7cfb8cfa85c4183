// Stand-in for the repackaged video SDK's banner settings (an ad service, not rebuilt here).
package com.apd.sdk.c2s.vg.show;

public final class BannerAdConfig {
    private AdConfig.AdSize adSize;

    public void setAdSize(AdConfig.AdSize adSize) {
        this.adSize = adSize;
    }
}
