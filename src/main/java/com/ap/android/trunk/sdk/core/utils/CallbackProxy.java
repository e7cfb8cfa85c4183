/*
 * Offers one static entry point that passes a DynamicConfig and a Callback to JniLib1729765002
 * under id 3259. The Callback interface declares onSuccess and an onFailure method that takes a
 * String message.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.others.base.DynamicConfig;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class CallbackProxy {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public CallbackProxy() { JniLib1729765002.cV(this, 3258); }

    public static void registerCallback(DynamicConfig dynamicConfig, Callback callback) {
        JniLib1729765002.cV(dynamicConfig, callback, 3259);
    }

    public interface Callback {
        void onFailure(String str);

        void onSuccess();
    }
}
