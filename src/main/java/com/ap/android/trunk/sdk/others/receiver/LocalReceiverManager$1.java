/*
 * A Handler bound to the given Looper that keeps a LocalReceiverManager reference. Each Message is
 * passed with this handler to JniLib1729765002, so handling runs on that Looper's thread.
 */
package com.ap.android.trunk.sdk.others.receiver;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fort.andJni.JniLib1729765002;

final class LocalReceiverManager$1 extends Handler {
    final LocalReceiverManager manager;

    LocalReceiverManager$1(LocalReceiverManager localbroadcastmanager, Looper looper) {
        super(looper);
        manager = localbroadcastmanager;
    }

    @Override
    public final void handleMessage(Message message) {
        JniLib1729765002.cV(this, message, 4749);
    }
}
