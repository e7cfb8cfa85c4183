/*
 * Loads an interstitial from a data string for an Activity and an ad unit, and reports back
 * through an InterstitialCallback and a PresentCallback. The constructor and loadAd run in the
 * native call. loaded starts false, and the two static accessors read it or set it.
 * PresentCallback adds onPresent(Activity) to the bridge's string callback.
 */
package com.ap.android.trunk.sdk.ad.interstitial;

import android.app.Activity;

import com.ap.android.trunk.sdk.ad.api.WebViewBridgeLoader;
import com.fort.andJni.JniLib1729765002;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;

public final class InterstitialManager {
    /**
     * Built once at class load by StringHelper.bytesToString from two byte arrays.
     */
    private static final String KEY = StringHelper.bytesToString(
            new byte[]{-34, -67, -21, -111, -25, -84, -20, -86, -6, -84, -32, -84, -32, -71, -27, -118, -20, -74, -19,
                    -67, -5}, new byte[]{-119, -40});

    private Activity activity;
    private boolean loaded;
    private String adUnitId;
    private String title;

    /**
     * Read-only view of loaded; it stays false until access$34400 runs.
     */
    static boolean access$34300(InterstitialManager manager) {
        return manager.loaded;
    }

    /**
     * Sets loaded and always returns true; nothing shown here clears it again.
     */
    static boolean access$34400(InterstitialManager manager) {
        manager.loaded = true;
        return true;
    }

    public InterstitialManager(Activity activity, String adunitId, String title) {
        JniLib1729765002.cV(this, activity, adunitId, title, 729);
    }

    public final void loadAd(String data, InterstitialCallback callback, final PresentCallback presentCallback) {
        JniLib1729765002.cV(this, data, callback, presentCallback, 728);
    }

    public interface PresentCallback extends WebViewBridgeLoader.StringCallback {
        void onPresent(Activity activity);
    }
}
