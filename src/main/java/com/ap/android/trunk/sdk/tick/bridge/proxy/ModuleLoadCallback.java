/*
 * Pairs a ProxyMessageHandler with a module name, a reply Messenger and a method name as a
 * ModuleLoadListener. The constructor and done() both pass their work, including the constructor
 * arguments, to JniLib1729765002 instead of assigning the fields in Java.
 */
package com.ap.android.trunk.sdk.tick.bridge.proxy;

import android.os.Messenger;

import com.ap.android.trunk.sdk.tick.bridge.ModuleLoadListener;
import com.fort.andJni.JniLib1729765002;

final class ModuleLoadCallback implements ModuleLoadListener {
    String moduleName;
    Messenger messenger;
    String methodName;
    ProxyMessageHandler handler;

    ModuleLoadCallback(ProxyMessageHandler handler, String moduleName, Messenger messenger,
                       String methodName) {
        JniLib1729765002.cV(this, handler, moduleName, messenger, methodName, 5470);
    }

    @Override
    public final void done() {
        JniLib1729765002.cV(this, 5469);
    }
}
