/*
 * Process-wide holder of the SDK's current config and of the listeners told when it loads, updates
 * or fails. load parses Config.DEFAULT_CONFIG, swaps in a new SdkConfig and then notifies every
 * listener. getConfig starts with an empty config, so it never returns null even before the first
 * load.
 */
package com.ap.android.trunk.sdk.core.utils.config;

import com.ap.android.trunk.sdk.core.config.Config;
import com.ap.android.trunk.sdk.core.utils.ConfigReader;
import com.ap.android.trunk.sdk.core.utils.MapJsonConverter;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SDK 配置：当前配置与配置变化的监听
 */
public final class APConfigManager {
    /**
     * volatile makes the double-checked locking in getInstance see a fully built instance.
     */
    private static volatile APConfigManager instance;

    public boolean updateEnabled;
    public boolean configEnabled;
    /**
     * A copy-on-write list lets listeners be added while load is iterating, without a
     * ConcurrentModificationException.
     */
    private final List<ConfigListener> listeners = new CopyOnWriteArrayList<>();
    private SdkConfig config = new SdkConfig(new JSONObject());

    public interface ConfigListener {
        void onConfigLoaded();

        void onConfigUpdated();

        void onConfigFailed();
    }

    // The config's values; their keys are not known here, so each reads its default.
    public static final class SdkConfig extends ConfigReader {
        public SdkConfig(JSONObject root) {
            super(root);
        }

        public int getHttpThreadCount() {
            return Config.OKHTTP_THREAD_POOL_SIZE;
        }

        public JSONObject getExtraModuleConfig() {
            return null;
        }

        public boolean isHttpAllowed() {
            return false;
        }

        public boolean isForceCleartextEnabled() {
            return false;
        }

        public boolean isCarrierInfoEnabled() {
            return false;
        }
    }

    public static APConfigManager getInstance() {
        if (instance == null) {
            synchronized (APConfigManager.class) {
                if (instance == null) {
                    instance = new APConfigManager();
                }
            }
        }
        return instance;
    }

    public void addListener(ConfigListener listener) {
        // A null listener is ignored; one added twice is called twice.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    // Reads the SDK's default config; a forced load reports an update, else a load.
    public void load(boolean force) {
        // When the default config is missing or parsing yields null, every listener gets
        // onConfigFailed and the previous config stays in place.
        JSONObject json = Config.DEFAULT_CONFIG == null ? null : MapJsonConverter.parseJsonObject(Config.DEFAULT_CONFIG);
        if (json == null) {
            for (ConfigListener listener : listeners) {
                listener.onConfigFailed();
            }
            return;
        }
        // The config is replaced before any listener is called, so listeners reading getConfig see
        // the new one.
        config = new SdkConfig(json);
        for (ConfigListener listener : listeners) {
            if (force) {
                listener.onConfigUpdated();
            } else {
                listener.onConfigLoaded();
            }
        }
    }

    public SdkConfig getConfig() {
        return config;
    }
}
