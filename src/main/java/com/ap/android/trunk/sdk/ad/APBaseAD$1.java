/*
 * An AdConfigCache callback tied to one APBaseAD. Both its constructor and onComplete pass their
 * work to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad;

import com.ap.android.trunk.sdk.core.utils.AdConfigCache;
import com.fort.andJni.JniLib1729765002;

final class APBaseAD$1 implements AdConfigCache.Callback {

    APBaseAD baseAd;

    APBaseAD$1(APBaseAD ad) {
        JniLib1729765002.cV(this, ad, 78);
    }

    @Override
    public final void onComplete() {
        JniLib1729765002.cV(this, 77);
    }
}
