package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import com.fort.andJni.JniLib1729765002;

final class NativeLoadCallback implements FbNativeAdHelper.LoadCallback {
    FbInterstitialAd2 owner;

    NativeLoadCallback(FbInterstitialAd2 fbInterstitialAd) {
        JniLib1729765002.cV(this, fbInterstitialAd, 1464);
    }

    @Override
    public final void onLoaded() {
        JniLib1729765002.cV(this, 1461);
    }

    @Override
    public final void onFailed(String str) {
        JniLib1729765002.cV(this, str, 1462);
    }

    @Override
    public final void onImpression() {
        JniLib1729765002.cV(this, 1463);
    }

    @Override
    public final void onClicked() {
        FbInterstitialAd2.access$35300(owner);
    }
}
