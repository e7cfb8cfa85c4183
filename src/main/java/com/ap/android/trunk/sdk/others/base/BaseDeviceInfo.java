/*
 * Supplies the version, module key and module name for a DynamicConfig subclass, each obtained
 * from JniLib1729765002 with its own integer code; subclasses cannot override the key or the name.
 */
package com.ap.android.trunk.sdk.others.base;

import com.fort.andJni.JniLib1729765002;

public abstract class BaseDeviceInfo extends DynamicConfig {
    @Override
    public int getVersion() {
        return JniLib1729765002
                .cI(this, 964);
    }

    @Override
    public final String getModuleKey() {
        return (String) JniLib1729765002
                .cL(this, 965);
    }

    @Override
    public final String getModuleName() {
        return (String) JniLib1729765002
                .cL(this, 966);
    }
}
