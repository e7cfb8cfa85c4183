/*
 * A Handler bound to an APIADVideoController. It uses Handler's no-argument constructor, so it
 * attaches to the Looper of the thread that builds it, and construction throws on a thread without
 * one. Each message is passed to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.api;

import android.os.Handler;
import android.os.Message;

import com.fort.andJni.JniLib1729765002;

final class APIADVideoController$2 extends Handler {
    /**
     * Assigned directly by the constructor, unlike the fields of the other callback classes here.
     */
    final APIADVideoController controller;

    APIADVideoController$2(APIADVideoController controller) {
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message message) {
        JniLib1729765002.cV(this, message, 338);
    }
}
