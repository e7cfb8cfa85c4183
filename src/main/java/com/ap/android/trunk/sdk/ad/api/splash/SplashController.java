/*
 * Holds the state of a splash ad: the APIBaseAD, its ViewGroup container, an attached flag and a
 * ShakeDetector. The constructor, init and handleEvent each forward this object, their arguments
 * and a fixed integer to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.api.splash;

import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.utils.ShakeDetector;
import com.ap.android.trunk.sdk.others.model.StatsInfo;
import com.fort.andJni.JniLib1729765002;

public final class SplashController {
    APIBaseAD ad;
    public ViewGroup container;
    public boolean attached;
    public ShakeDetector loader;

    public SplashController(ViewGroup viewGroup, APIBaseAD aPIBaseAD) {
        JniLib1729765002.cV(this, viewGroup, aPIBaseAD, 405);
    }

    private void init() {
        JniLib1729765002.cV(this, 406);
    }

    private void handleEvent(StatsInfo statsInfo, boolean z, int i) {
        JniLib1729765002.cV(this, statsInfo, z, i, 407);
    }

    /**
     * These static accessors read the fields directly, so passing a null controller throws
     * NullPointerException.
     */
    private static ViewGroup getContainer(SplashController splashController) {
        return splashController.container;
    }

    private static APIBaseAD getAd(SplashController splashController) {
        return splashController.ad;
    }
}
