/*
 * Loads dynamic modules described by DynamicConfig, keeping one ModuleLoader per module name so
 * that repeated requests share a single load. getInstance lazily creates the singleton, registers
 * a config listener with APConfigManager, and fills a static module-key-to-version map from the
 * extra-module config. doLoad either attaches the caller's listener to a cached loader that has
 * not failed, or builds a new loader. A new loader gets a replacement config when the module key
 * is in that map, then the caller's listener and an internal one; it is cached and started. doLoad
 * is synchronized, so cache lookup and insertion happen as one step per instance.
 */
package com.ap.android.trunk.sdk.dynamic;

import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.base.DynamicConfig;
import com.fort.andJni.JniLib1729765002;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

public class DynamicHelper {

    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    private static DynamicHelper sInstance = null;

    /**
     * Maps module key to version number, filled from the extra-module config. doLoad only checks
     * whether a key is present here. The map is static, so it is shared by all instances.
     */
    private static final Map<String, Integer> extraModuleKeyVersionMap = new HashMap<>();

    /**
     * Reads an array of objects from the extra-module config and stores each object's key field
     * with its version field parsed as an int. A missing config or array returns early, and null
     * entries are skipped. A version that is not an integer is logged and skipped without stopping
     * the loop; any other failure is caught by the outer handler. A repeated key keeps the last
     * parsed value. For example, entries with versions "3" and "x" leave one map entry, holding 3.
     */
    private static final void setupExtraModuleKeyVersionMap() {
        try {
            JSONObject kv = APConfigManager.getInstance().getConfig().getExtraModuleConfig();
            if (kv == null) {
                return;
            }

            JSONArray mvs = kv.optJSONArray(StringHelper.bytesToString(new byte[]{}, new byte[]{}));

            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + mvs);

            if (mvs == null) {
                return;
            }

            for (int i = 0; i < mvs.length(); i++) {
                JSONObject mv = mvs.optJSONObject(i);
                if (mv == null) {
                    continue;
                }
                String moduleKey = mv.optString(
                        StringHelper.bytesToString(new byte[]{}, new byte[]{})
                );
                String moduleVersion = mv.optString(
                        StringHelper.bytesToString(new byte[]{}, new byte[]{})
                );
                try {
                    extraModuleKeyVersionMap.put(moduleKey, Integer.parseInt(moduleVersion));
                } catch (Throwable e) {
                    LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
                }
            }
        } catch (Throwable e) {
            LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * Maps module name to its loader; within this class it is read and written only inside the
     * synchronized doLoad.
     */
    private Map<String, ModuleLoader> mCachedModuleLoaders;

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each creating an instance. The
     * listener registration and map setup run only in the thread that creates the instance.
     */
    public static DynamicHelper getInstance() {
        if (sInstance == null) {
            synchronized (DynamicHelper.class) {
                if (sInstance == null) {
                    sInstance = new DynamicHelper();
                    APConfigManager.getInstance().addListener(new APConfigManager.ConfigListener() {
                        {
                            JniLib1729765002.cV(this, 4199);
                        }

                        @Override
                        public final void onConfigLoaded() {
                            JniLib1729765002.cV(this, 4196);
                        }

                        @Override
                        public final void onConfigFailed() {
                            JniLib1729765002.cV(this, 4197);
                        }

                        @Override
                        public final void onConfigUpdated() {
                            JniLib1729765002.cV(this, 4198);
                        }
                    });
                    setupExtraModuleKeyVersionMap();
                }
            }
        }
        return sInstance;
    }

    public DynamicHelper() {
        JniLib1729765002.cV(this, 4208);
    }

    /**
     * A null config fails at once through the listener, so the listener must be non-null at least
     * in that case.
     */
    public synchronized void doLoad(final DynamicConfig dc, final IModuleLoaderListener listener) {
        if (dc == null) {
            listener.onFailure(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            return;
        }

        ModuleLoader existedLoader = mCachedModuleLoaders.get(dc.getModuleName());
        LogUtils.i(String.format(StringHelper.bytesToString(new byte[]{}, new byte[]{}), dc.getModuleName()),
                StringHelper.bytesToString(new byte[]{}, new byte[]{}) + (existedLoader != null));
        // Any cached loader not in State.FAILED, including one still loading, just gains the new
        // listener, so concurrent requests for the same module share one load. A FAILED loader is
        // bypassed and later replaced by the put below, which gives the module a fresh attempt.
        if (existedLoader != null && existedLoader.state != State.FAILED) {
            existedLoader.addListener(listener);
            return;
        }

        // AtomicReference holds whichever config is finally used, the original or its replacement,
        // so the internal listener below and the cache key both see that same config.
        final AtomicReference<DynamicConfig> reference = new AtomicReference<>(dc);
        // A null module key never matches; only keys present in the extra-module map cause the
        // config to be replaced.
        if (dc.getModuleKey() != null && extraModuleKeyVersionMap.containsKey(dc.getModuleKey())) {
            LogUtils.i(String.format(StringHelper.bytesToString(new byte[]{}, new byte[]{}), dc.getModuleName()),
                    StringHelper.bytesToString(new byte[]{}, new byte[]{})
            );
            reference.set(new DynamicConfig() {
                @Override
                public final String getModuleName() {
                    return (String) JniLib1729765002.cL(this, 4200);
                }

                @Override
                public final int getVersion() {
                    return JniLib1729765002.cI(this, 4201);
                }

                @Override
                public final String getDownloadUrl() {
                    return (String) JniLib1729765002.cL(this, 4202);
                }

                @Override
                public final String getLocalPath() {
                    return (String) JniLib1729765002.cL(this, 4203);
                }

                @Override
                public final String getModuleKey() {
                    return (String) JniLib1729765002.cL(this, 4204);
                }
            });
        }

        ModuleLoader moduleLoader = new ModuleLoader(reference.get());
        moduleLoader.addListener(listener);
        // The internal listener is built with this helper and the chosen-config reference, and it
        // handles both outcomes; a failure goes through handleFailure.
        moduleLoader.addListener(new IModuleLoaderListener() {
            {
                JniLib1729765002.cV(this, DynamicHelper.this, reference, 4206);
            }

            @Override
            public final void onFailure(String message) {
                handleFailure();
            }

            private void handleFailure() {
                JniLib1729765002.cV(this, 4207);
            }

            @Override
            public final void onSuccess() {
                JniLib1729765002.cV(this, 4205);
            }
        });

        // The loader is cached before load starts. A later doLoad for the same name, arriving
        // while this load is still running, therefore finds the loader and attaches its listener
        // instead of starting another load.
        mCachedModuleLoaders.put(reference.get().getModuleName(), moduleLoader);
        moduleLoader.load();
    }

}
