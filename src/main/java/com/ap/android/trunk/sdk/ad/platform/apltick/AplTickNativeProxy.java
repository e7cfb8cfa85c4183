/*
 * Wraps a third-party native ad object held in target. It exposes title, description, action text,
 * icon, screenshot, icon and image URLs, click-view binding and exposure as plain methods. The
 * constructor takes a class name and declares the exceptions of reflective instantiation, and
 * setNativeAd links the wrapper to an AplTickNativeAd. Most methods make one JniLib1729765002 call
 * and cast its result, while bindViews reflectively passes five view ids to target. The nested
 * AplTickNativeCallback is the event interface that AplTickNativeListener implements.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.base.nativ.APNativeViewBinder;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

final public class AplTickNativeProxy {

    /**
     * Built once at class load by StringHelper. It is a separate value from the className the
     * constructor receives.
     */
    private static final String targetClassName = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * Package-private, so AplTickNativeAd reads it directly to call methods on the wrapped object
     * by reflection.
     */
    Object target;

    public AplTickNativeProxy(final String className) throws NoSuchMethodException, InvocationTargetException,
            IllegalAccessException, InstantiationException {
        JniLib1729765002.cV(this, className, 1243);
    }

    public final String getTitle() {
        return (String) JniLib1729765002.cL(this, 1233);
    }

    public final void bindAdToView(ViewGroup adContainer, List<View> clickView) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        JniLib1729765002.cV(this, adContainer, clickView, 1234);
    }

    public final void setNativeAd(AplTickNativeAd nativeAd) throws InvocationTargetException, IllegalAccessException {
        JniLib1729765002.cV(this, nativeAd, 1235);
    }

    /**
     * Makes the same reflective call as AplTickNativeAd.realBindAdToView: a method taking five
     * ints receives the title, description, action button, icon and screenshot view ids in that
     * order. Every failure is swallowed, including a null target or a null binder.
     */
    private void bindViews(APNativeViewBinder binder) {
        try {
            target.getClass().getMethod(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                    int.class, int.class, int.class, int.class, int.class)
                    .invoke(target, binder.getTitleViewID(),
                            binder.getDescViewID(), binder.getActionButtonViewID(),
                            binder.getIconViewID(), binder.getScreenshotViewID());
        } catch (Throwable ignored) {

        }
    }

    public final String getDesc() {
        return (String) JniLib1729765002.cL(this, 1236);
    }

    public final String getIconUrl() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (String) JniLib1729765002.cL(this, 1237);
    }

    public final String getImageUrl() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (String) JniLib1729765002.cL(this, 1238);
    }

    public final String getActionText() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (String) JniLib1729765002.cL(this, 1239);
    }

    public final void exposeAd() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        JniLib1729765002.cV(this, 1240);
    }

    public final Drawable getIcon() {
        return (Drawable) JniLib1729765002.cL(this, 1241);
    }

    public final Drawable getScreenshot() {
        return (Drawable) JniLib1729765002.cL(this, 1242);
    }

    /**
     * Events from the wrapped ad. Only onError carries a value, the reason string.
     */
    public interface AplTickNativeCallback {

        void onLoaded();

        void onError(String reason);

        void onClick();

        void onExposure();
    }
}
