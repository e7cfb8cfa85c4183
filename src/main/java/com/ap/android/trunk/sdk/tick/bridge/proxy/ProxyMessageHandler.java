/*
 * Handler that processes messages on the Looper given at construction and keeps the
 * SeparateProxyService that created it. handleMessage and the remaining helpers pass their work to
 * JniLib1729765002; only the class probe is plain Java.
 */
package com.ap.android.trunk.sdk.tick.bridge.proxy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationTargetException;

final class ProxyMessageHandler extends Handler {
    final SeparateProxyService service;

    ProxyMessageHandler(SeparateProxyService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    // Replies 1001 when the class can be loaded, 1002 otherwise
    static void checkClassAndReply(String className, Messenger replyTo, String moduleName) {
        boolean found = false;
        try {
            // Class.forName also initialises the class. A static initialiser that throws
            // (ExceptionInInitializerError) or a LinkageError therefore lands in the Throwable
            // catch and counts as not found.
            Class.forName(className);
            found = true;
        } catch (Throwable e) {
        }
        LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                StringHelper.bytesToString(new byte[]{}, new byte[]{}) + found);
        // The reply codes equal SeparateProxyService's MSG_LOAD_SUCCESS and MSG_LOAD_FAILURE
        // values; for example, a className that cannot be loaded leaves found false and sends
        // 1002.
        replyToMessenger(replyTo, found ? 1001 : 1002, moduleName);
    }

    private static String getStringFromMessage(Message msg) {
        return (String) JniLib1729765002.cL(msg, 5472);
    }

    private void sendToHandler(Message msg, String targetName) {
        JniLib1729765002.cV(this, msg, targetName, 5473);
    }

    private static void replyToMessenger(Messenger messenger, int what, String moduleName) {
        JniLib1729765002.cV(messenger, what, moduleName, 5474);
    }

    private static void invokeMessageHandler(Message msg, String clsName) throws
            ClassNotFoundException, NoSuchMethodException, InvocationTargetException,
            IllegalAccessException {
        JniLib1729765002.cV(msg, clsName, 5475);
    }

    private static void loadModuleAsync(String moduleName, Messenger invoker, String reservedArg) {
        JniLib1729765002.cV(moduleName, invoker, reservedArg, 5476);
    }

    @Override
    public final void handleMessage(Message msg) {
        JniLib1729765002.cV(this, msg, 5471);
    }
}
