/*
 * Listens for the video controller's completion event for APIVideoADActivity. onVideoComplete
 * passes on only this instance and a fixed number, so no video state is read here in Java.
 */
package com.ap.android.trunk.sdk.ad.activity;

import com.ap.android.trunk.sdk.ad.api.APIADVideoController;
import com.fort.andJni.JniLib1729765002;

final class APIVideoADActivity$4 implements APIADVideoController.VideoADEventListener {
    APIVideoADActivity activity;

    APIVideoADActivity$4(APIVideoADActivity activity) {
        JniLib1729765002.cV(this, activity, 205);
    }

    @Override
    public final void onVideoComplete() {
        JniLib1729765002.cV(this, 204);
    }
}
