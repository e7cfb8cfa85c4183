/*
 * Rewarded or fullscreen video ad driven by reflection against a third-party SDK that is resolved
 * by name at runtime. createNetworkAd builds the SDK object, attaches a dynamic proxy as its
 * listener and applies the mute setting, in that order. Events reaching the proxy are passed to
 * JniLib1729765002, which reports them through the static access$ methods. Init, load, readiness,
 * show and destroy are delegated the same way.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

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

public class FbVideoAd extends AdVideoWrapBase {
    // property
    private static final String sdkClassName = SdkConfig.prefixApped(
            StringHelper.bytesToString(new byte[]{}, new byte[]{})
    );
    private static final String callbackInterfaceName = SdkConfig.prefixApped(
            StringHelper.bytesToString(new byte[]{}, new byte[]{})
    );
    /**
     * Null until createNetworkAd runs, so load and show depend on that method having succeeded.
     */
    private Object sdkAd;

    // accessors used by the reflective callback handler
    static void access$34300(FbVideoAd ad) {
        ad.callbackAdVideoComplete(null);
    }

    static void access$34400(FbVideoAd ad) {
        ad.reportAdRender(null);
    }

    static void access$34500(FbVideoAd ad) {
        ad.callbackAdVideoStart(null);
    }

    static void access$34600(FbVideoAd ad) {
        ad.callbackAdClicked(null);
    }

    static void access$34700(FbVideoAd ad) {
        // Reports exposure failure with no message, just as access$35000 reports a load failure
        // with a null message.
        ad.callbackAdExposureFailed(null);
    }

    static void access$34800(FbVideoAd ad) {
        ad.callbackAdClose(null);
    }

    static void access$34900(FbVideoAd ad) {
        ad.callbackAdExposure(null);
    }

    static void access$35000(FbVideoAd ad) {
        ad.callbackAdRequestOrLoadFailed(null, null, true);
    }

    static void access$35100(FbVideoAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    // implementation

    @Override
    public void createNetworkAd(AdSize expectSize) throws Exception {
        // create
        final String className = sdkClassName;
        // RefUtils.getClass resolves the SDK class, and any failure propagates as Exception out of
        // createNetworkAd.
        Class<?> clazz = RefUtils.getClass(className);
        Class<?> callbackInterface = RefUtils.getClass(callbackInterfaceName);
        // Resolves the class by name again instead of reusing clazz. It then builds the ad with
        // the (String, Context) constructor, passing the placement id and the application context
        // from APCore.
        sdkAd = RefUtils
                .getClass(className)
                .getConstructor(String.class, Context.class)
                .newInstance(getPlacementId(), APCore.getContext());
        // Finds the single-argument method that accepts the callback interface and calls it with a
        // proxy. Every call the SDK makes on the listener then reaches the handler below.
        RefUtils.getMethodWithBestTry(
                clazz,
                StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                callbackInterface).invoke(sdkAd, RefUtils.newInterfaceInstance(callbackInterface, new InvocationHandler() {
            {
                // Instance initializer of the anonymous handler, which hands the enclosing
                // FbVideoAd to JniLib1729765002.
                JniLib1729765002.cV(this, FbVideoAd.this, 1497);
            }

            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // The return value goes back to the SDK as the result of the listener method, so
                // it has to match that method's return type.
                return JniLib1729765002.cL(this, proxy, method, args, 1496);
            }
        }));

        // Runs after the listener is attached and applies the current isMute() value through a
        // method that takes one boolean.
        RefUtils.getMethodWithBestTry(
                clazz,
                StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                boolean.class).invoke(sdkAd, isMute());
    }

    @Override
    public void initSdk(String appId, String placementId, InitCallback callback) {
        JniLib1729765002.cV(this, appId, placementId, callback, 1498);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1499);
    }

    @Override
    public boolean realIsReady() {
        // Readiness comes from the delegated call, not from a stored Java flag.
        return JniLib1729765002.cZ(this, 1501);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1502);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1500);
    }
}
