/*
 * Abstract base for SDK feature modules: a subclass names its config key and implements a
 * constructor-time hook and a hook that receives its JSONObject config, while the base constructor
 * delegates to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.core;

import com.fort.andJni.JniLib1729765002;

import org.json.JSONObject;

public abstract class APFuncModule {
    public APFuncModule() {
        // Constructor body runs in native code.
        JniLib1729765002.cV(this, 2621);
    }

    protected abstract String getModuleConfigKey();

    protected abstract void stuffInConstructor();

    protected abstract void stuffAfterConfigFetched(JSONObject moduleConfig);
}
