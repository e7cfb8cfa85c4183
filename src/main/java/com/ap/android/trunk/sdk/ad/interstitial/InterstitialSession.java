/*
 * Loads an interstitial from a NativeAdInfo rather than from a data string, and reports back only
 * through an InterstitialCallback. The constructor and loadAd run in the native call. loaded
 * starts false and is read or set to true through the static accessors.
 */
package com.ap.android.trunk.sdk.ad.interstitial;

import android.app.Activity;

import com.ap.android.trunk.sdk.ad.nativ.NativeAdInfo;
import com.fort.andJni.JniLib1729765002;

public class InterstitialSession {
    private static final String TAG = "a";
    private boolean loaded;
    private String adUnitId;
    private String title;
    private Activity activity;

    static boolean access$34300(InterstitialSession session) {
        return session.loaded;
    }

    /**
     * Sets loaded and always returns true; nothing shown here resets it.
     */
    static boolean access$34400(InterstitialSession session) {
        session.loaded = true;
        return true;
    }

    public InterstitialSession(Activity activity, String adunitId, String title) {
        JniLib1729765002.cV(this, activity, adunitId, title, 721);
    }

    /**
     * Unlike InterstitialManager.loadAd, this takes no PresentCallback.
     */
    public final void loadAd(NativeAdInfo nativeAdInfo, InterstitialCallback callback) {
        JniLib1729765002.cV(this, nativeAdInfo, callback, 720);
    }

}
