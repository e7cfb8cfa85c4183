/*
 * Groups three DynamicConfig implementations that describe a module by key, version, name,
 * download URL and local path. Nearly every getter passes this object and a fixed code to
 * JniLib1729765002 and casts the returned Object to String, or takes an int for the version, so
 * the values are not set in Java. NamedModuleInfo is the exception for the name: it stores the
 * name given to its constructor and returns it directly, with no native call.
 */
package com.ap.android.trunk.sdk.tick.utils;

import com.ap.android.trunk.sdk.others.base.DynamicConfig;
import com.fort.andJni.JniLib1729765002;

public final class ModuleInfos {
    public ModuleInfos() {
        JniLib1729765002.cV(this, 5645);
    }

    /**
     * Holds no fields; each getter uses its own code, 5635 to 5639.
     */
    public final static class LocalModuleInfo extends DynamicConfig {
        @Override
        public String getModuleKey() {
            // The cast requires the native call to return a String or null; any other type throws
            // ClassCastException here.
            return (String) JniLib1729765002.cL(this, 5635);
        }

        @Override
        public int getVersion() {
            return JniLib1729765002.cI(this, 5636);
        }

        @Override
        public String getModuleName() {
            return (String) JniLib1729765002.cL(this, 5637);
        }

        @Override
        public String getDownloadUrl() {
            return (String) JniLib1729765002.cL(this, 5638);
        }

        @Override
        public String getLocalPath() {
            return (String) JniLib1729765002.cL(this, 5639);
        }
    }

    /**
     * Only the module name is kept in Java; the other four values still come from native calls
     * with codes 5631 to 5634.
     */
    public final static class NamedModuleInfo extends DynamicConfig {

        private String moduleName;

        public NamedModuleInfo(String moduleName) {
            // Stored as given, so a null name is later returned as null.
            this.moduleName = moduleName;
        }

        @Override
        public String getModuleKey() {
            return (String) JniLib1729765002.cL(this, 5631);
        }

        @Override
        public int getVersion() {
            return JniLib1729765002.cI(this, 5632);
        }

        @Override
        public String getModuleName() {
            return moduleName;
        }

        @Override
        public String getDownloadUrl() {
            return (String) JniLib1729765002.cL(this, 5633);
        }

        @Override
        public String getLocalPath() {
            return (String) JniLib1729765002.cL(this, 5634);
        }
    }

    /**
     * Same shape as LocalModuleInfo but with its own codes, 5640 to 5644, for each getter.
     */
    public final static class RemoteModuleInfo extends DynamicConfig {

        @Override
        public String getModuleKey() {
            return (String) JniLib1729765002.cL(this, 5640);
        }

        @Override
        public int getVersion() {
            return JniLib1729765002.cI(this, 5641);
        }

        @Override
        public String getModuleName() {
            return (String) JniLib1729765002.cL(this, 5642);
        }

        @Override
        public String getDownloadUrl() {
            return (String) JniLib1729765002.cL(this, 5643);
        }

        @Override
        public String getLocalPath() {
            return (String) JniLib1729765002.cL(this, 5644);
        }
    }
}
