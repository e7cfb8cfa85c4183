/*
 * Looks up an OAID first as a Settings.Global string and otherwise by binding to a service
 * restricted to servicePackage through OaidServiceConnection. The settings key, Intent action and
 * error message come from StringHelper.bytesToString, while the constructor, isSupported and the
 * extractor delegate to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.oaid.OaidCallback;
import com.ap.android.trunk.sdk.others.oaid.OaidSupplier;
import com.fort.andJni.JniLib1729765002;

public final class SettingsOaidProvider implements OaidSupplier {
    private String servicePackage;
    private Context context;

    public SettingsOaidProvider(Context context) {
        JniLib1729765002.cV(this, context, 3286);
    }

    @Override
    public final boolean isSupported() {
        return JniLib1729765002.cZ(this,3285);
    }

    @Override
    public final void requestOaid(final OaidCallback callback) {
        // A null context returns without calling the callback.
        if (context == null) {
            return;
        }
        // Prefer the value stored in the global settings, else bind the service.
        try {
            // Any exception from this lookup is swallowed, so the code falls through to the
            // service path.
            String string = Settings.Global.getString(context.getContentResolver(),
                    StringHelper.bytesToString(new byte[]{},
                    new byte[]{}));
            // A null or empty value counts as absent; only a non-empty string is reported, and it
            // ends the request.
            if (!TextUtils.isEmpty(string)) {
                callback.onOaidReceived(string);
                return;
            }
        } catch (Exception e) {
        }
        // The error needs both an empty servicePackage and isSupported false. For example, a set
        // servicePackage binds whatever isSupported says, and isSupported true binds even with
        // servicePackage null.
        if (TextUtils.isEmpty(servicePackage) && !isSupported()) {
            callback.onError(new RuntimeException(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
            return;
        }
        Intent intent = new Intent(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        // setPackage limits the implicit Intent to servicePackage; a null value adds no such
        // limit.
        intent.setPackage(servicePackage);
        OaidServiceConnection.bindService(context, intent, callback, new OaidServiceConnection.OaidExtractor() {
            {
                JniLib1729765002.cV(this, SettingsOaidProvider.this, 3284);
            }

            @Override
            public final String extractId(IBinder iBinder) throws Exception {
                // Cast to String, so a result of any other type throws ClassCastException inside
                // bindService's use of the extractor.
                return (String) JniLib1729765002.cL(this, iBinder, 3283);
            }
        });
    }
}
