/*
 * Implements ServiceConnection for OAID lookups. It has a static bindService entry point, a
 * private constructor that takes a context, a callback and an OaidExtractor, a private connect
 * step that receives the Intent, and the two connection callbacks. Each of these method bodies is
 * a single call to JniLib1729765002.cV, passing the receiver or the arguments along with its own
 * integer constant.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.oaid.OaidCallback;
import com.fort.andJni.JniLib1729765002;

final class OaidServiceConnection implements ServiceConnection {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    private Context context;
    private OaidExtractor idExtractor;
    private OaidCallback listener;

    private OaidServiceConnection(Context context, OaidCallback oaidListener, OaidExtractor extractor) {
        JniLib1729765002.cV(this, context, oaidListener, extractor, 3310);
    }

    public static void bindService(Context context, Intent intent, OaidCallback oaidListener, OaidExtractor extractor) {
        JniLib1729765002.cV(context, intent, oaidListener, extractor, 3311);
    }

    private void connect(Intent intent) {
        JniLib1729765002.cV(this, intent, 3312);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        JniLib1729765002.cV(this, componentName, iBinder, 3308);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        JniLib1729765002.cV(this, componentName, 3309);
    }

    /**
     * Strategy that a provider supplies to turn the bound service's IBinder into an id string. It
     * may throw, and SignatureOaidProvider$1 and SimpleOaidProvider$1 implement it.
     */
    public interface OaidExtractor {
        String extractId(IBinder iBinder) throws Exception;
    }

}
