/*
 * Handler on the looper it is given and holding its WebAdLayout. Each received message goes, with
 * this handler, to a JniLib1729765002 call.
 */
package com.ap.android.trunk.sdk.others.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fort.andJni.JniLib1729765002;

final class WebAdLayout$1 extends Handler {

    final WebAdLayout adLayout;

    WebAdLayout$1(WebAdLayout layout, Looper looper) {
        super(looper);
        this.adLayout = layout;
    }

    @Override
    public final void handleMessage(Message message) {
        JniLib1729765002.cV(this, message, 4623);
    }
}
