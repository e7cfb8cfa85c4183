/*
 * A CallbackProxy.Callback that keeps the WrapADBase, placement id, integration handler and AdSize
 * passed to its constructor. onSuccess and onFailure(msg) both forward itself to JniLib1729765002,
 * so those four values are what either outcome can act on.
 */
package com.ap.android.trunk.sdk.ad.base;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.core.utils.CallbackProxy;
import com.fort.andJni.JniLib1729765002;

final class WrapADBase$2 implements CallbackProxy.Callback {
    String placementId;
    APADIntegrationHandler handler;
    AdSize adSize;
    WrapADBase base;

    WrapADBase$2(WrapADBase base, String placementId, APADIntegrationHandler handler, AdSize adSize) {
        JniLib1729765002.cV(this, base, placementId, handler, adSize, 490);
    }

    @Override
    public final void onSuccess() {
        JniLib1729765002.cV(this, 488);
    }

    @Override
    public final void onFailure(String msg) {
        JniLib1729765002.cV(this, msg, 489);
    }
}
