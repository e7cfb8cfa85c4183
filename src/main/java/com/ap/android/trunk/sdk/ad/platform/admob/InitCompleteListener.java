/*
 * Carries an InitCallback into the library's initialization-complete event by passing itself and
 * the InitializationStatus to a static call. The AdmobInitListener constructor's call runs before
 * initCallback is assigned, so that call sees the field as null.
 */
package com.ap.android.trunk.sdk.ad.platform.admob;

import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.fort.andJni.JniLib1729765002;
import com.google.android.gms.ads.initialization.InitializationStatus;

final class InitCompleteListener extends SdkIniter.AdmobInitListener {

    final InitCallback initCallback;

    InitCompleteListener(InitCallback initCallback) {
        this.initCallback = initCallback;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        JniLib1729765002.cV(this, initializationStatus, 974);
    }
}
