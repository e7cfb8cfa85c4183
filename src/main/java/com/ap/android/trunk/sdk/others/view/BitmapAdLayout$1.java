/*
 * Handler bound to the looper it is given and holding its BitmapAdLayout. Each message it receives
 * is passed, together with this handler, to a JniLib1729765002 call.
 */
package com.ap.android.trunk.sdk.others.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fort.andJni.JniLib1729765002;

final class BitmapAdLayout$1 extends Handler {

    final BitmapAdLayout adLayout;

    BitmapAdLayout$1(BitmapAdLayout layout, Looper looper) {
        super(looper);
        this.adLayout = layout;
    }

    @Override
    public final void handleMessage(Message message) {
        JniLib1729765002.cV(this, message, 4612);
    }
}
