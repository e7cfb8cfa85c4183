/*
 * Pre-draw listener that keeps a SplashView, an ad binder and several size values; its constructor
 * and onPreDraw pass their arguments to JniLib1729765002 together with a fixed number.
 */
package com.ap.android.trunk.sdk.ad.splash;

import android.view.ViewTreeObserver;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.utils.AdViewBinder;
import com.fort.andJni.JniLib1729765002;

public final class SplashView$3 implements ViewTreeObserver.OnPreDrawListener {
    int attempts;
    int width;
    int height;
    int targetWidth;
    int targetHeight;
    int offset;
    APIBaseAD ad;
    AdViewBinder adData;
    SplashView splash;

    public SplashView$3(SplashView splash, int width, int height, int targetWidth, int targetHeight, int offset, AdViewBinder adData) {
        JniLib1729765002.cV(this, splash, width, height, targetWidth, targetHeight, offset, adData, 2336);
    }

    @Override
    public final boolean onPreDraw() {
        // Android reads this boolean to decide whether to go on with the current drawing pass;
        // false cancels that frame.
        return JniLib1729765002.cZ(this, 2335);
    }
}
