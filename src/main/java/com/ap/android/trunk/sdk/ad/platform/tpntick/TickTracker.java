/*
 * Wraps a tick-tracking object that reports to a TickListener. It is built from an ad id and a
 * listener. Every method, including the constructor, forwards to a numbered JniLib1729765002
 * routine: collecting views from a ViewGroup into a list, reading a URL, app id and position id,
 * starting and stopping ticks, and reporting the ad id and source. The private helpers and the
 * constructor declare checked java.lang.reflect exceptions, so anything calling them must handle
 * or rethrow them.
 */
package com.ap.android.trunk.sdk.ad.platform.tpntick;

import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Method bodies run in native code; the trailing number selects the native routine.
 */
public final class TickTracker {
    private static final String tag = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * Private and never touched in Java code here, so only the native routines read or write it.
     */
    private Object delegate;
    /**
     * Package-visible, unlike delegate, so classes in this package such as TickTracker$1 can reach
     * it.
     */
    Object proxy;

    /**
     * Callback surface for load, show and click events. onShowError and onError each carry a
     * message string, while the other three take no arguments.
     */
    public interface TickListener {
        void onClick();

        void onShowError(String message);

        void onLoaded();

        void onError(String message);

        void onShow();
    }

    /**
     * Besides the three reflective exceptions the helpers declare, this also declares
     * InstantiationException.
     */
    public TickTracker(final String adId, final TickListener listener)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, InstantiationException {
        JniLib1729765002.cV(this, adId, listener, 2137);
    }

    /**
     * Receives both the ViewGroup to walk and the caller's list, so results go into that list
     * instead of being returned.
     */
    private void collectViews(ViewGroup viewGroup, List<View> list)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        JniLib1729765002.cV(this, viewGroup, list, 2138);
    }

    private String getUrl() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (String) JniLib1729765002.cL(this, 2139);
    }

    private String getAppId() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (String) JniLib1729765002.cL(this, 2140);
    }

    private String getPosId() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (String) JniLib1729765002.cL(this, 2141);
    }

    private void startTick() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        JniLib1729765002.cV(this, 2142);
    }

    /**
     * Unlike startTick, this does not declare NoSuchMethodException.
     */
    private void stopTick() throws InvocationTargetException, IllegalAccessException {
        JniLib1729765002.cV(this, 2143);
    }

    /**
     * Public and free of checked exceptions, so callers outside the package can read this without
     * reflective exception handling.
     */
    public final String getAdId() {
        return (String) JniLib1729765002.cL(this, 2135);
    }

    public final String getAdSource() {
        return (String) JniLib1729765002.cL(this, 2136);
    }
}
