/*
 * Listener that ends Unity Ads initialization for one InitCallback. On success it calls
 * onInitSuccess directly. On failure it passes only the message to a JniLib1729765002 routine.
 */
package com.ap.android.trunk.sdk.ad.platform.unity;

import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.fort.andJni.JniLib1729765002;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

final class UnityInitializer$1 implements IUnityAdsInitializationListener {
    InitCallback callback;

    UnityInitializer$1(InitCallback initCallback) {
        JniLib1729765002.cV(this, initCallback, 2190);
    }

    @Override
    public final void onInitializationComplete() {
        // Uses the callback field, which no Java code here assigns; the constructor gives the
        // InitCallback to native routine 2190.
        callback.onInitSuccess();
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError,
                                             String message) {
        // The UnityAdsInitializationError value is not passed on; only the message string reaches
        // the routine.
        JniLib1729765002.cV(this, message, 2191);
    }
}
