/*
 * Ties the banner wrapper base to a Google Mobile Ads AdView held in a private field. Each
 * lifecycle override makes one static call into JniLib1729765002. Each ad-event callback in the
 * inner listener does the same. The call passes the receiver, any arguments and a fixed integer,
 * so no ad logic runs in these Java bodies.
 */
package com.ap.android.trunk.sdk.ad.platform.admob;

import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.fort.andJni.JniLib1729765002;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAd extends AdBannerWrapBase {
    /**
     * Typed as the Google AdView, which is a View subclass, so getAdView can hand it out as a
     * plain View; no line in this class assigns it.
     */
    private AdView adView;

    @Override
    public void initSdk(String appId, String appKey, InitCallback initCallback) {
        JniLib1729765002.cV(this, appId, appKey, initCallback, 928);
    }

    @Override
    public void createNetworkAd(AdSize wrap) throws Exception {
        JniLib1729765002.cV(this, wrap, 926);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 929);
    }

    @Override
    public View getAdView() throws Exception {
        // The static call's Object result is cast to View, so a result of another type throws
        // ClassCastException here, while null passes through.
        return (View) JniLib1729765002.cL(this, 927);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 930);
    }

    /**
     * A non-static inner class, so each instance belongs to one BannerAd. Each of its six
     * AdListener overrides forwards the listener itself, not the enclosing ad, with its own
     * integer; the failure also passes the LoadAdError.
     */
    class BannerListener extends AdListener {
        @Override
        public void onAdClicked() {
            JniLib1729765002.cV(this, 920);
        }

        @Override
        public void onAdClosed() {
            JniLib1729765002.cV(this, 921);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            JniLib1729765002.cV(this, error, 922);
        }

        @Override
        public void onAdImpression() {
            JniLib1729765002.cV(this, 923);
        }

        @Override
        public void onAdLoaded() {
            JniLib1729765002.cV(this, 924);
        }

        @Override
        public void onAdOpened() {
            JniLib1729765002.cV(this, 925);
        }
    }
}
