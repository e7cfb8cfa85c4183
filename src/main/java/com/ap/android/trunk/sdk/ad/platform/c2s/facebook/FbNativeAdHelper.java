/*
 * Wraps one reflected native ad object for a placement and is used by FbBanner and FbNativeAd. The
 * constructor, setLoadCallback, bindToView, the text and URL getters and destroy each hand their
 * work to JniLib1729765002. Callers must handle the reflection exceptions each method declares,
 * since none are caught here.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class FbNativeAdHelper {
    /**
     * Computed once at class initialization; the two class names go through SdkConfig.prefixApped,
     * the method name does not.
     */
    private static final String methodName = StringHelper.bytesToString(new byte[] {}, new byte[] {});
    private static final String className = SdkConfig.prefixApped( StringHelper.bytesToString(new byte[] {}, new byte[] {}));
    private static final String listenerClassName = SdkConfig.prefixApped( StringHelper.bytesToString(new byte[] {}, new byte[] {}));

    /**
     * Held as Object because the network's type is known only by name at runtime; no Java code
     * here assigns it.
     */
    private Object nativeAdInstance;

    public FbNativeAdHelper(String placementId) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, InstantiationException {
        JniLib1729765002.cV(this, placementId, 1426);
    }

    /**
     * The LoadCallback goes to native code; FbNativeAdHelper$1 is the invocation handler in this
     * package built from a helper and a LoadCallback.
     */
    public final void setLoadCallback(final LoadCallback loadCallback) throws InvocationTargetException, IllegalAccessException {
        JniLib1729765002.cV(this, loadCallback, 1420);
    }


    public final void bindToView(ViewGroup adViewContainer, List<View> clickViews) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        JniLib1729765002.cV(this, adViewContainer, clickViews, 1419);
    }


    /**
     * getTitle and getDescription declare no checked exceptions, unlike the other getters and
     * methods here.
     */
    public final String getTitle() { return (String) JniLib1729765002.cL(this, 1418); }

    public final String getDescription() {
        return (String) JniLib1729765002.cL(this, 1421);
    }

    public final String getIconUrl() throws NoSuchMethodException,InvocationTargetException,IllegalAccessException {
        return (String) JniLib1729765002.cL(this, 1422);
    }

    public final String getImageUrl() throws NoSuchMethodException,InvocationTargetException,IllegalAccessException {
        return (String) JniLib1729765002.cL(this, 1423);
    }

    public final String getActionText() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (String) JniLib1729765002.cL(this, 1424);
    }

    public final void destroy() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        JniLib1729765002.cV(this, 1425);
    }

    /**
     * Implemented by FbBanner$1 and FbNativeAd$1; onAdFailed carries the failure message as text.
     */
    public interface LoadCallback {
        void onAdLoaded();
        void onAdFailed(String message);
        void onAdClicked();
        void onAdExposed();
    }
}
