/*
 * Starts the ad library: the static initialize forwards the Context and InitCallback to one static
 * call. The nested AdmobInitListener is the base that InitCompleteListener extends to receive the
 * completion status.
 */
package com.ap.android.trunk.sdk.ad.platform.admob;

import android.content.Context;

import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.fort.andJni.JniLib1729765002;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SdkIniter {
    public SdkIniter() {
        JniLib1729765002.cV(this, 975);
    }

    public static void initialize(Context context, final InitCallback initCallback) {
        // Static, so no SdkIniter instance is needed; both arguments are passed on without checks.
        JniLib1729765002.cV(context, initCallback, 976);
    }

    /**
     * Its own onInitializationComplete is empty, so only subclasses act on completion. Its
     * constructor makes a static call that runs before any subclass constructor body.
     */
    static class AdmobInitListener implements OnInitializationCompleteListener {
        AdmobInitListener() {
            JniLib1729765002.cV(this, 973);
        }

        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
        }
    }
}
