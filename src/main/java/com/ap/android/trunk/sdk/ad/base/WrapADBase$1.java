/*
 * An InitCallback tied to one WrapADBase and the AdSize given at construction, so its success and
 * failure handlers know which ad and size they concern.
 */
package com.ap.android.trunk.sdk.ad.base;

import com.fort.andJni.JniLib1729765002;

final class WrapADBase$1 implements InitCallback {
    AdSize adSize;
    WrapADBase base;

    WrapADBase$1(WrapADBase base, AdSize adSize) {
        JniLib1729765002.cV(this, base, adSize, 487);
    }


    @Override
    public final void onInitSuccess() {
        JniLib1729765002.cV(this, 485);
    }

    @Override
    public final void onInitFailed(String msg) {
        JniLib1729765002.cV(this, msg, 486);
    }
}
