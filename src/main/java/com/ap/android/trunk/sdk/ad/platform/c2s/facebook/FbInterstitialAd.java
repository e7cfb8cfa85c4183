/*
 * Interstitial ad adapter that creates the network's ad object by reflection, routes its listener
 * events back through a dynamic proxy, and sends the remaining lifecycle steps to
 * JniLib1729765002. createNetworkAd is the only Java code that assigns adInstance: it builds the
 * ad with the placement id and app context, installs the proxy as its listener, then applies the
 * mute setting. The access$ methods map listener events onto the AdInterstitialWrapBase callbacks
 * for click, failure, exposure, exposure failure, close, fill-and-success, video start and video
 * complete.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import android.content.Context;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.RefUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class FbInterstitialAd extends AdInterstitialWrapBase {
    private static final String adClassName = SdkConfig.prefixApped(StringHelper.bytesToString(new byte[] {}, new byte[] {}));
    private static final String listenerClassName = SdkConfig.prefixApped(StringHelper.bytesToString(new byte[] {}, new byte[] {}));

    /**
     * Held as Object because its class is found only by name at runtime.
     */
    private Object adInstance;

    static void access$34300(FbInterstitialAd interstitialAd) {
        interstitialAd.callbackAdClicked(null);
    }

    static void access$34400(FbInterstitialAd interstitialAd, String message) {
        interstitialAd.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34500(FbInterstitialAd interstitialAd) {
        interstitialAd.callbackAdExposureFailed(null);
    }

    static void access$34600(FbInterstitialAd interstitialAd) {
        interstitialAd.callbackAdClose(null);
    }

    static void access$34700(FbInterstitialAd interstitialAd) {
        interstitialAd.callbackAdExposure(null);
    }

    static void access$34800(FbInterstitialAd interstitialAd) {
        interstitialAd.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$34900(FbInterstitialAd interstitialAd) {
        interstitialAd.callbackAdVideoStart(null);
    }

    static void access$35000(FbInterstitialAd interstitialAd) {
        // The only callback in this class called without a null argument.
        interstitialAd.callbackAdVideoComplete();
    }

    @Override
    public void initSdk(String appId, String appKey, InitCallback callback) {
        JniLib1729765002.cV(this, appId, appKey, callback, 1410);
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        // Any failure from here to the constructor call throws before adInstance is assigned,
        // leaving its earlier value in place.
        Class<?> adClass = RefUtils.getClass(adClassName);
        // Needs a public constructor taking (String, Context); the placement id goes first and the
        // application context from APCore second.
        adInstance = adClass.getConstructor(String.class, Context.class).newInstance(getPlacementId(), APCore.getContext());
        Class<?> listenerClass = RefUtils.getClass(listenerClassName);
        // Ad events arrive through a proxy of the listener interface
        InvocationHandler invocationHandler = new InvocationHandler() {
            {
                // Instance initializer of the anonymous handler; it passes the enclosing adapter
                // to JniLib1729765002.cV when the handler is built.
                JniLib1729765002.cV(this, FbInterstitialAd.this, 1409);
            }

            @Override
            public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                Object result;
                // Every listener method called on the proxy ends here, and the native result
                // becomes that method's return value.
                Object returned = result = JniLib1729765002.cL(this, proxy, method, args, 1408);
                Object copy = result;
                return returned;
            }
        };
        // The proxy is built for listenerClass so that it matches the parameter type of the setter
        // looked up next.
        Object listenerInstance = RefUtils.newInterfaceInstance(listenerClass, invocationHandler);
        // Registers the proxy on the ad object through a method found by name on the runtime
        // class, with listenerClass as its parameter type.
        RefUtils.getMethodWithBestTry(adInstance.getClass(), StringHelper.bytesToString(new byte[] {}, new byte[] {}), listenerClass).invoke(adInstance, listenerInstance);
        // Runs after the listener is set and passes isMute() to a setter found the same way with a
        // boolean parameter.
        RefUtils.getMethodWithBestTry(adInstance.getClass(), StringHelper.bytesToString(new byte[] {}, new byte[] {}), boolean.class).invoke(adInstance, isMute());
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1412);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1413);
    }

    @Override
    public boolean realIsReady() {
        return JniLib1729765002.cZ(this, 1414);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1415);
    }

    @Override
    public boolean isVideo() { return JniLib1729765002.cZ(this, 1411); }
}
