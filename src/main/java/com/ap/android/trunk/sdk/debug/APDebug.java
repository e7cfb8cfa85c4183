/*
 * Provides a functional module subclass whose hooks (config key lookup, handling of fetched config
 * and constructor work), the static init and the private debug-tool setup each pass their
 * arguments to JniLib1729765002 with a distinct numeric id.
 */
package com.ap.android.trunk.sdk.debug;

import android.content.Context;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.APFuncModule;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import org.json.JSONObject;

public class APDebug extends APFuncModule {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * Read from APCore when the instance is created, so APCore must already hold a context by
     * then.
     */
    private Context context = APCore.getContext();

    @Override
    public String getModuleConfigKey() {
        return (String) JniLib1729765002.cL(this, 3571);
    }

    @Override
    public void stuffAfterConfigFetched(JSONObject jSONObject) {
        JniLib1729765002.cV(this, jSONObject, 3572);
    }

    @Override
    public void stuffInConstructor() {
        JniLib1729765002.cV(this, 3573);
    }

    private void initDebugTools() {
         JniLib1729765002.cV(this, 3574);
    }

    public static void init() {
        JniLib1729765002.cV(3575);
    }
}
