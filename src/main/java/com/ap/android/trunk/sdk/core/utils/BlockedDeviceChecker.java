/*
 * Decides whether the running device's model appears on a list of model substrings. A static
 * initializer seeds the shared blockedModels set with eight fixed entries, and
 * loadBlockedModelsFromConfig adds more taken from one delimited string in the configuration JSON
 * loaded through APConfigManager. isBlockedDevice compares the cached Build.MODEL against that set
 * without regard to case, and reports a match when the model contains an entry. The constructor,
 * isBlockingEnabled and updateConfigRefresh each return or pass on the result of a
 * JniLib1729765002 call, identified by a fixed integer code.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.os.Build;
import android.text.TextUtils;

import com.ap.android.trunk.sdk.core.config.Config;
import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BlockedDeviceChecker {
    /**
     * Holds Build.MODEL after the first read, so the other methods share one model value.
     */
    private static String cachedModel;
    private static final String tag;
    /**
     * Model substrings checked by isBlockedDevice. Because it is a HashSet, an entry that appears
     * in both the seed list and the configuration is stored once.
     */
    private static final Set<String> blockedModels;
    private static final AtomicBoolean blocklistLoaded;
    private static final AtomicBoolean configLoaded;

    /**
     * Returns the device model, read from {@link Build#MODEL} once and cached.
     *
     * @return device model string, or empty string if none is available
     */
    private static final String getModel() {
        try {
            // A null or empty cache triggers a fresh read, so a device that reports an empty model
            // reads Build.MODEL again on every call.
            if (TextUtils.isEmpty(cachedModel)) {
                cachedModel = Build.MODEL;
            }
        } catch (Throwable t) {
            // Any failure while reading the model gives an empty string, and isBlockedDevice
            // treats that as not blocked.
            return "";
        }
        String model = cachedModel;
        if (model == null) {
            return "";
        }
        return model;
    }

    /**
     * Indicates whether blocking of specific devices is enabled in the configuration.
     *
     * @return the `Config.BLOCK_SPECIFIC_DEVICE` flag, or `false` if it cannot be read.
     */
    private static final boolean isBlockSpecificDeviceEnabled() {
        boolean result;
        try {
            // The read is wrapped so that any Throwable makes the method report false instead of
            // propagating.
            result = Config.BLOCK_SPECIFIC_DEVICE;
        } catch (Throwable t) {
            result = false;
        }

        return result;
    }

    /**
     * Load configured blocked device models from configuration and add them to the blockedModels set.
     *
     * <p>Empty entries are skipped; failures are logged.</p>
     */
    private static final void loadBlockedModelsFromConfig() {
        try {
            // The configuration is loaded before getConfig() is read, so the JSON lookup below
            // sees the loaded values.
            APConfigManager.getInstance().load(false);
            String configValue = APConfigManager.getInstance().getConfig().getJson().optString(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            if (configValue != null) {
                // The single configuration string is split on a fixed separator, and each piece is
                // one model entry.
                String[] models = configValue.split(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                if (models != null) {
                    String[] modelArray = models;
                    int count = models.length;

                    // Each entry is added inside its own try block, so a failing entry is logged
                    // and the rest still load. Empty pieces, such as those left by adjacent
                    // separators, are skipped.
                    for (int i = 0; i < count; ++i) {
                        try {
                            String model = modelArray[i];
                            if (!TextUtils.isEmpty(model)) {
                                blockedModels.add(model);
                            }
                        } catch (Exception e) {
                            LogUtils.w(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // A failure while loading or reading the configuration is logged, and the set keeps
            // whatever entries it already held.
            LogUtils.w(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}), t);
        }

    }

    /**
     * Determine whether the current device is blocked by any entry in the configured blocked models list.
     *
     * @return `true` if the current device's model is considered blocked, `false` otherwise.
     */
    private static final boolean isBlockedDevice() {
        String model = getModel();
        // Logs the model, the number of entries and the entries themselves before matching.
        LogUtils.i(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + model + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + blockedModels.size() + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + blockedModels);
        // Without a model nothing can match, so the device counts as not blocked.
        if (TextUtils.isEmpty(model)) {
            return false;
        } else {
            Iterator iterator = blockedModels.iterator();

            String blockedModel;
            // Scans the entries until one is a substring of the model, comparing both in
            // lowercase. For example, model "XY-Phone 2" and entry "xy-phone" give "xy-phone
            // 2".contains("xy-phone"), so the device is blocked. A short entry therefore matches
            // every model that contains it.
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                blockedModel = (String)iterator.next();
            } while(!model.toLowerCase().contains(blockedModel.toLowerCase()));

            // Logs the entry that matched before reporting the device as blocked.
            LogUtils.i(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + blockedModel);
            return true;
        }
    }

    public BlockedDeviceChecker() {
        JniLib1729765002.cV(this, 3046);
    }

    // Implemented in native code.
    private static final void updateConfigRefresh(boolean isBlock) {
        JniLib1729765002.cV(isBlock, 3047);
    }

    public static final boolean isBlockingEnabled() {
        return JniLib1729765002.cZ(3048);
    }

    static {
        // The set is created before it is seeded. The seed entries are always present, before any
        // configuration entries are added.
        tag = StringHelper.bytesToString(new byte[]{}, new byte[]{});
        blockedModels = new HashSet();
        blocklistLoaded = new AtomicBoolean(false);
        configLoaded = new AtomicBoolean(false);
        blockedModels.add(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        blockedModels.add(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        blockedModels.add(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        blockedModels.add(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        blockedModels.add(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        blockedModels.add(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        blockedModels.add(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        blockedModels.add(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
    }
}
