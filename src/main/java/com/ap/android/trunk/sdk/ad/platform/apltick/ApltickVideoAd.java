/*
 * Drives a third-party video ad through reflection, so the SDK classes are looked up by name only
 * at run time. createNetworkAd builds the ad object for the placement, attaches a dynamic-proxy
 * listener that receives the SDK callbacks, and sets mute. The static hooks let that handler fire
 * the AdVideoWrapBase callbacks.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import android.app.Activity;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoWrapBase;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.RefUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * apltick sdk 视频广告。
 */
public class ApltickVideoAd extends AdVideoWrapBase {
    /**
     * Both names are resolved once, when the class is initialized.
     */
    private static final String sdkClassName = StringHelper.bytesToString(new byte[] {},
            new byte[] {});
    private static final String callbackInterfaceName = StringHelper.bytesToString(new byte[] {},
            new byte[] {});

    /**
     * Set by createNetworkAd; the listener and mute calls there need it to be non-null.
     */
    private Object nativeAd;

    // Static hooks that give the SDK callback handler access to this ad.
    static void notifyVideoComplete(ApltickVideoAd ad) {
        ad.callbackAdVideoComplete(null);
    }

    static void notifyLoadFailed(ApltickVideoAd ad, String error) {
        ad.callbackAdRequestOrLoadFailed(null, error, true);
    }

    static void reportRender(ApltickVideoAd ad) {
        ad.reportAdRender(null);
    }

    static void notifyVideoStart(ApltickVideoAd ad) {
        ad.callbackAdVideoStart(null);
    }

    static void notifyClicked(ApltickVideoAd ad) {
        ad.callbackAdClicked(null);
    }

    static void notifyClosed(ApltickVideoAd ad) {
        ad.callbackAdClose(null);
    }

    static void notifyExposure(ApltickVideoAd ad) {
        ad.callbackAdExposure(null);
    }

    static void notifyFillAndLoadSuccess(ApltickVideoAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        // The steps run in order: create the ad object, attach the listener, set mute. The last
        // two call instance methods on nativeAd, so Method.invoke throws NullPointerException
        // there if the factory returned null. Every exception leaves through the throws clause.
        Class<?> sdkClass = RefUtils.getClass(sdkClassName);
        // The factory below is invoked with sdkClass as its receiver, which Method.invoke ignores
        // for a static method. It receives the placement id and the currently resumed Activity.
        Class<?> callbackClass = RefUtils.getClass(callbackInterfaceName);

        //创建广告位实例
        nativeAd = RefUtils.getMethod(sdkClass,
                StringHelper.bytesToString(new byte[] {},
                        new byte[] {}), String.class, Activity.class)
                .invoke(sdkClass, getPlacementId(), CoreUtils.getCurrentResumedActivity());

        //设置广告监听
        RefUtils.getMethod(sdkClass,
                StringHelper.bytesToString(new byte[] {},
                        new byte[] {}), callbackClass)
                .invoke(nativeAd, RefUtils.newInterfaceInstance(callbackClass, new InvocationHandler() {
                    {
                        // The instance initializer runs when the handler is built, passing in the
                        // enclosing ApltickVideoAd before the proxy reaches the SDK.
                        JniLib1729765002.cV(this, ApltickVideoAd.this, 1313);
                    }

                    @Override
                    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Every method called on the proxy listener ends here, and the object
                        // returned becomes that call's result. For an interface method with a
                        // primitive return type, a null result makes the proxy throw
                        // NullPointerException.
                        return JniLib1729765002.cL(this, proxy, method, args, 1312);
                    }
                }));

        //设置是否静音播放
        RefUtils.getMethod(sdkClass,
                StringHelper.bytesToString(new byte[] {},
                        new byte[] {}), boolean.class)
                .invoke(nativeAd, isMute());
    }

    @Override
    public void initSdk(String projectID, String settingsStr, InitCallback callback) {
        JniLib1729765002.cV(this, projectID, settingsStr, callback, 1314);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1315);
    }

    @Override
    public boolean realIsReady() {
        return JniLib1729765002.cZ(this, 1317);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1318);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1316);
    }
}
