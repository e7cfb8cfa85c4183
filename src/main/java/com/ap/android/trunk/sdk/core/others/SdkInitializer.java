/*
 * Keeps the SDK's initialization state in static fields: several boolean flags, the failure error,
 * and a list of listeners waiting for the outcome. Every static method is synchronized on the
 * class, so the flags and the listener list are read and changed under one lock. notifyListeners
 * gives each queued listener the stored outcome and then empties the queue.
 */
package com.ap.android.trunk.sdk.core.others;

import com.ap.android.trunk.sdk.core.utils.APSDKListener;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.ArrayList;
import java.util.List;

public final class SdkInitializer {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * Passed to onSDKInitializeFail when notifyListeners runs with initSucceeded false.
     */
    private static APAdError initError;
    private static boolean initInProgress;
    /**
     * Listeners queued until an outcome is known; notifyListeners empties this list after it
     * reports.
     */
    private static List<APSDKListener> listeners = new ArrayList<>();
    private static boolean initRequested = false;
    private static boolean initStarted = false;
    private static boolean initSucceeded = false;

    public SdkInitializer() {
        JniLib1729765002.cV(this, 2704);
    }

    public static synchronized void initSdk() {
        JniLib1729765002.cV(2705);
    }

    public static synchronized void addInitListener(APSDKListener listener) {
        JniLib1729765002.cV(listener, 2706);
    }

    public static synchronized void setInitResult(boolean success, APAdError error) {
        JniLib1729765002.cV(success, error, 2707);
    }

    /**
     * Each listener gets the stored outcome: success when initSucceeded is true, otherwise a
     * failure with initError. A null list makes this do nothing. Clearing the list afterwards
     * means a listener hears at most one outcome per registration. A listener that throws stops
     * the loop before the clear, so the remaining listeners are not told and all of them stay
     * queued.
     */
    private static synchronized void notifyListeners() {
        List<APSDKListener> currentListeners = SdkInitializer.listeners;
        if (currentListeners == null) {
            return;
        }
        for (APSDKListener listener : currentListeners) {
            if (initSucceeded) {
                listener.onSDKInitializeSuccess();
            } else {
                listener.onSDKInitializeFail(initError);
            }
        }
        SdkInitializer.listeners.clear();
    }

    public static synchronized boolean isSdkInitialized() {
        return JniLib1729765002.cZ(2708);
    }

    public static synchronized boolean isSdkInitializing() {
        return JniLib1729765002.cZ(2709);
    }

    public static synchronized boolean isSdkInitFailed() {
        return JniLib1729765002.cZ(2710);
    }

    public static synchronized void resetInit() {
        JniLib1729765002.cV(2711);
    }
}
