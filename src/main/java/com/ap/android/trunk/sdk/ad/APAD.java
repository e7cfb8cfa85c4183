/*
 * Keeps a static queue of ads that loads them all on request, and sets up the SDK when init is
 * called. Each init call builds a new instance whose constructor registers a config listener,
 * registers an install receiver on the application context, then starts the ad integrations. The
 * listener's callbacks, the feature checks and the download setting all go to native calls told
 * apart by a numeric selector. Ads stay queued until removeAd takes them out.
 */
package com.ap.android.trunk.sdk.ad;

import android.content.Context;
import android.content.IntentFilter;

import com.ap.android.trunk.sdk.ad.receiver.APKInstallReceiver;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.integration.AdIntegrationManager;
import com.ap.android.trunk.sdk.others.receiver.ReceiverRegistrar;
import com.fort.andJni.JniLib1729765002;

import java.util.concurrent.LinkedBlockingQueue;

public class APAD {
    /**
     * Built once when the class loads and used as the tag for every log call in this class.
     */
    private static final String logTag = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static boolean enabled = true;
    private static boolean initialized = false;
    /**
     * LinkedBlockingQueue is thread-safe and its iterator is weakly consistent, so loadPendingAds
     * can iterate while the unsynchronized removeAd changes the queue without throwing.
     */
    private static LinkedBlockingQueue<APBaseAD> pendingAds = new LinkedBlockingQueue<>();

    /**
     * Static entry that marks the SDK as initialized and always returns true.
     */
    static boolean access$34300() {
        initialized = true;
        return true;
    }

    static void access$34400() {
        loadPendingAds();
    }

    /**
     * Private, so instances come only from init; each init call registers one more listener and
     * one more receiver.
     */
    private APAD() {
        // The listener callbacks are implemented in native code.
        APConfigManager.getInstance().addListener(new APConfigManager.ConfigListener() {
            {
                // The instance initializer hands the listener and its enclosing APAD to native
                // code before any callback can fire.
                JniLib1729765002.cV(this, APAD.this, 3);
            }

            @Override
            public final void onConfigUpdated() {
                JniLib1729765002.cV(this, 0);
            }

            @Override
            public final void onConfigFailed() {
                JniLib1729765002.cV(this, 1);
            }

            @Override
            public final void onConfigLoaded() {
                JniLib1729765002.cV(this, 2);
            }
        });
        // APCore.getContext must be non-null by now, or getApplicationContext below throws a
        // NullPointerException.
        Context context = APCore.getContext();
        LogUtils.i(logTag, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        APKInstallReceiver receiver = new APKInstallReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        filter.addDataScheme(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        ReceiverRegistrar.registerReceiver(context.getApplicationContext(), receiver, filter);
        // Ad integrations start only after the listener and the receiver are in place.
        AdIntegrationManager.initAdSdk();
    }

    public static synchronized void init() {
        new APAD();
    }

    /**
     * Null ads are ignored; the same ad added twice is queued twice, since the queue does not
     * remove duplicates.
     */
    public static synchronized void addAd(APBaseAD ad) {
        if (ad == null) {
            return;
        }
        LogUtils.d(logTag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + ad);
        pendingAds.add(ad);
    }

    public static void removeAd(APBaseAD ad) {
        if (ad == null) {
            return;
        }
        // The check and the removal are separate steps, and remove takes out only the first equal
        // entry.
        boolean contains = pendingAds.contains(ad);
        LogUtils.d(logTag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + ad + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + contains);
        if (contains) {
            pendingAds.remove(ad);
        }
    }

    /**
     * Iterates without removing, so every call loads every ad still queued, including ads loaded
     * by earlier calls.
     */
    private static synchronized void loadPendingAds() {
        LogUtils.i(logTag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + pendingAds.size());
        for (APBaseAD ad : pendingAds) {
            LogUtils.d(logTag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + ad);
            if (ad != null) {
                ad.load();
            }
        }
    }

    /**
     * Same registration as the constructor, but against a context supplied by the caller.
     */
    private static void registerInstallReceiver(Context context) {
        LogUtils.i(logTag, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        APKInstallReceiver receiver = new APKInstallReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        filter.addDataScheme(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        ReceiverRegistrar.registerReceiver(context.getApplicationContext(), receiver, filter);
    }

    public static boolean isFeatureFourEnabled() {
        return JniLib1729765002.cZ(4);
    }

    public static boolean isFeatureFiveEnabled() {
        return JniLib1729765002.cZ(5);
    }

    public static void setIsMobileNetworkDirectlyDownload(boolean isDownload) {
        JniLib1729765002.cV(isDownload, 6);
    }
}
