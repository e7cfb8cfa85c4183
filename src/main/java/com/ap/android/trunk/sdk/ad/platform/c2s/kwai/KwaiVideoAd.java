/*
 * Wraps a video ad for AdVideoWrapBase and loads the ad and listener classes by name at run time.
 * createNetworkAd builds the ad with the placement ID and the application context, attaches a
 * dynamic proxy for the listener interface whose invoke goes to JniLib1729765002, and applies the
 * mute state. Init, load, show, destroy and readiness are handed to JniLib1729765002, and the
 * static helpers let that path report load, exposure, video start and end, clicks, close and
 * failures.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import android.content.Context;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoWrapBase;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.RefUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class KwaiVideoAd extends AdVideoWrapBase {
    /**
     * Both class names are built once at class load, then resolved with RefUtils on every
     * createNetworkAd.
     */
    private static final String adClassName = SdkConfig.prefixApped(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
    private static final String listenerClassName = SdkConfig.prefixApped(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
    /**
     * Set by createNetworkAd; the reflective calls that follow in that method use it as their
     * receiver.
     */
    private Object adInstance;

    // 供监听器回调使用的静态访问方法
    static void notifyVideoComplete(KwaiVideoAd ad) {
        ad.callbackAdVideoComplete(null);
    }

    static void notifyRender(KwaiVideoAd ad) {
        ad.reportAdRender(null);
    }

    static void notifyVideoStart(KwaiVideoAd ad) {
        ad.callbackAdVideoStart(null);
    }

    static void notifyClicked(KwaiVideoAd ad) {
        ad.callbackAdClicked(null);
    }

    static void notifyExposureFailed(KwaiVideoAd ad) {
        ad.callbackAdExposureFailed(null);
    }

    static void notifyClosed(KwaiVideoAd ad) {
        ad.callbackAdClose(null);
    }

    static void notifyExposure(KwaiVideoAd ad) {
        ad.callbackAdExposure(null);
    }

    /**
     * Passes a null message, unlike the failure helpers of the other adapters, which forward one.
     */
    static void notifyLoadFailed(KwaiVideoAd ad) {
        ad.callbackAdRequestOrLoadFailed(null, null, true);
    }

    static void notifyLoadSuccess(KwaiVideoAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    @Override
    public void createNetworkAd(AdSize declaredSize) throws Exception {
        Class<?> adClass = RefUtils.getClass(adClassName);
        Class<?> listenerClass = RefUtils.getClass(listenerClassName);
        // The constructor must take a String and a Context, in that order. Nothing here catches a
        // lookup or construction failure, so it propagates out of createNetworkAd.
        adInstance = RefUtils.getClass(adClassName).getConstructor(String.class, Context.class).newInstance(getPlacementId(), APCore.getContext());
        Method listenerMethod = RefUtils.getMethodWithBestTry(adClass, StringHelper.bytesToString(new byte[]{}, new byte[]{}), listenerClass);
        // 通过动态代理实现 SDK 的监听接口
        Object listenerInstance = RefUtils.newInterfaceInstance(listenerClass, new InvocationHandler() {
            {
                // This instance initializer runs when the handler is created and passes the
                // handler and the enclosing KwaiVideoAd to JniLib1729765002.
                JniLib1729765002.cV(this, KwaiVideoAd.this, 1642);
            }

            @Override
            public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                return JniLib1729765002.cL(this, proxy, method, args, 1641);
            }
        });
        // The listener is attached before the mute setting is applied, so an exception from this
        // invoke leaves the ad unmuted-unset and ends createNetworkAd early.
        listenerMethod.invoke(adInstance, listenerInstance);
        Method method = RefUtils.getMethodWithBestTry(adClass, StringHelper.bytesToString(new byte[]{}, new byte[]{}), boolean.class);
        method.invoke(adInstance, isMute());
    }

    @Override
    public void initSdk(String appId, String apiKey, InitCallback sdkInitCallback) {
        JniLib1729765002.cV(this, appId, apiKey, sdkInitCallback, 1643);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1644);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1645);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1647);
    }

    @Override
    public boolean realIsReady() {
        return JniLib1729765002.cZ(this, 1646);
    }
}
