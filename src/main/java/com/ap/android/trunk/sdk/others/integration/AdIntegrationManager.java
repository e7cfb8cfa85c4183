/*
 * Logs, then forces AdManager's singleton into being, so its setup runs at this call rather than
 * at AdManager's first use elsewhere.
 */
package com.ap.android.trunk.sdk.others.integration;

import com.ap.android.trunk.sdk.ad.base.AdManager;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;

/**
 * Starts the ad networks' registry: AdManager reads each supported platform's info provider when
 * it is first used.
 */
public final class AdIntegrationManager {

    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * Private constructor, so the class is used only through its static method.
     */
    private AdIntegrationManager() {
    }

    public static void initAdSdk() {
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + AdManager.class.getName());
        AdManager.getInstance();
    }
}
