/*
 * Bound Android service that owns a ProxyMessageHandler running on the main looper and declares
 * message codes 1000 to 1005 plus a set of string constants. Binding and unbinding are passed to
 * JniLib1729765002. The success and failure codes match the ones
 * ProxyMessageHandler.checkClassAndReply sends back.
 */
package com.ap.android.trunk.sdk.tick.bridge.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public class SeparateProxyService extends Service {
    private static final int MSG_CHECK_CLASS = 1000;
    private static final int MSG_LOAD_SUCCESS = 1001;
    private static final int MSG_LOAD_FAILURE = 1002;
    private static final int MSG_START = 1003;
    private static final int MSG_STOP = 1004;
    private static final int MSG_BIND = 1005;
    private static final String LOG_TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String KEY_MODULE_CLASS = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String KEY_MESSENGER = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String KEY_MODULE_NAME = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String KEY_CALLBACK = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String KEY_METHOD_NAME = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String KEY_DATA = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String KEY_RESULT = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    private Handler handler;

    {
        // The instance initialiser runs during construction, before the system can call onBind, so
        // the handler already exists when a client binds; because it uses the main looper, its
        // messages are handled on the main thread no matter which thread sends them.
        handler = new ProxyMessageHandler(this, Looper.getMainLooper());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return (IBinder) JniLib1729765002.cL(this, intent, 5477);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return JniLib1729765002.cZ(this, intent, 5478);
    }
}
