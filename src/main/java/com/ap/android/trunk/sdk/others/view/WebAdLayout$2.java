/*
 * WebViewBridgeLoader response callback for a WebAdLayout. The constructor passes the layout to a
 * JniLib1729765002 call, and onResponse passes the received ClickInfo to another such call.
 */
package com.ap.android.trunk.sdk.others.view;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.api.WebViewBridgeLoader;
import com.fort.andJni.JniLib1729765002;

public final class WebAdLayout$2 implements WebViewBridgeLoader.ResponseCallback {

    WebAdLayout adLayout;

    public WebAdLayout$2(WebAdLayout layout) {
        JniLib1729765002.cV(this, layout, 4625);
    }

    @Override
    public final void onResponse(ClickInfo adResponse) {
        JniLib1729765002.cV(this, adResponse, 4624);
    }
}
