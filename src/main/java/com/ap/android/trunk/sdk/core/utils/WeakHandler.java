/*
 * Delivers each message on the given looper's thread to the IHandler passed in. The IHandler is
 * held only weakly, so queued messages don't keep it alive. Once it has been collected, messages
 * are dropped without notice.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 只弱引用其处理者的 Handler，处理者被回收后消息被丢弃
 */
public final class WeakHandler extends Handler {
    private final WeakReference<IHandler> handler;

    public interface IHandler {
        void handleMessage(Message msg);
    }

    public WeakHandler(Looper looper, IHandler handler) {
        super(looper);
        this.handler = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler target = handler.get();
        // The receiver may be collected at any time, so it is read once into a strong local before
        // the check and the call.
        if (target != null) {
            target.handleMessage(msg);
        }
    }
}
