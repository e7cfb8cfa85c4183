/*
 * Obtains an OAID by starting a service and then binding to it through
 * OaidServiceConnection.bindService, with an anonymous OaidExtractor that turns the bound IBinder
 * into the ID string. Each Intent carries an action, an explicit component and an extra holding
 * the context's package name, all strings coming from StringHelper.bytesToString. requestOaid
 * needs a non-null context, and a failed start does not stop the bind.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.oaid.OaidCallback;
import com.ap.android.trunk.sdk.others.oaid.OaidSupplier;
import com.fort.andJni.JniLib1729765002;

public final class ServiceIntentOaidProvider implements OaidSupplier {
    private Context context;

    public ServiceIntentOaidProvider(Context context) {
        JniLib1729765002.cV(this, context, 3298);
    }

    @Override
    public final boolean isSupported() {
        return JniLib1729765002.cZ(this,3297);
    }

    /**
     * Builds the same start Intent as requestOaid and starts it the same way, discarding any
     * exception.
     */
    private void startOaidService() {
        try {
            Intent oaidIntent = new Intent(
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            oaidIntent.setClassName(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            oaidIntent.putExtra(StringHelper.bytesToString(new byte[]{}, new byte[]{}),context.getPackageName());
            // startForegroundService exists only from API 26, so older versions must use
            // startService.
            if (Build.VERSION.SDK_INT<26){
                context.startService(oaidIntent);
            }else{
                context.startForegroundService(oaidIntent);
            }
        } catch (Exception e) {
        }
    }
    @Override
    public final void requestOaid(final OaidCallback callback) {
        // With no Context nothing is started or bound and the callback is never called, so the
        // caller gets no answer at all.
        if (context == null) {
            return;
        }
        // Start the service first, then bind to it.
        try {
            Intent oaidIntent = new Intent(
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            oaidIntent.setClassName(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            oaidIntent.putExtra(StringHelper.bytesToString(new byte[]{}, new byte[]{}),context.getPackageName());
            if (Build.VERSION.SDK_INT<26){
                context.startService(oaidIntent);
            }else{
                context.startForegroundService(oaidIntent);
            }
        }catch (Exception e){
        }
        // Reached even if starting threw, because that catch is empty; the bind Intent is rebuilt
        // with the same action, component and package-name extra.
        Intent oaidIntent = new Intent(
                StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        oaidIntent.setClassName(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        oaidIntent.putExtra(StringHelper.bytesToString(new byte[]{}, new byte[]{}),context.getPackageName());
        // The callback and the extractor go to bindService, which uses the extractor to turn the
        // connected IBinder into the ID.
        OaidServiceConnection.bindService(context, oaidIntent, callback,
                new OaidServiceConnection.OaidExtractor() {
                    {
                        // The instance initializer passes the extractor and the enclosing provider
                        // to the library call.
                        JniLib1729765002.cV(this, ServiceIntentOaidProvider.this, 3296);
                    }

                    @Override
                    public final String extractId(IBinder service) throws Exception {
                        // Cast to String, so a result of any other type throws ClassCastException.
                        return (String) JniLib1729765002.cL(this, service, 3295);
                    }
                });
    }
}
