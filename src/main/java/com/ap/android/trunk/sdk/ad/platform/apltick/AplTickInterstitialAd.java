/*
 * An interstitial ad adapter that builds a third-party ad object by reflection and reports its
 * events to AdInterstitialWrapBase. createNetworkAd does three things in order: it constructs the
 * ad for the placement and the resumed activity, attaches a dynamic-proxy listener, and applies
 * the mute setting. Events come back through that listener's handler and the static notify
 * methods, which map them onto the base callbacks. Init, load, show, readiness, video check and
 * destroy each make one JniLib1729765002 call.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import android.app.Activity;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.RefUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class AplTickInterstitialAd extends AdInterstitialWrapBase {
    private static final String CLASS_NAME = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String LISTENER_CLASS_NAME = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * Kept as Object because its class is loaded by name through RefUtils. createNetworkAd assigns
     * it before any reflective call on it.
     */
    private Object adInstance;

    // Callback entry points used by the listener proxy
    static void notifyClicked(AplTickInterstitialAd ad) {
        ad.callbackAdClicked(null);
    }

    static void notifyLoadFailed(AplTickInterstitialAd ad, String reason) {
        ad.callbackAdRequestOrLoadFailed(null, reason, true);
    }

    static void notifyClosed(AplTickInterstitialAd ad) {
        ad.callbackAdClose(null);
    }

    static void notifyExposure(AplTickInterstitialAd ad) {
        ad.callbackAdExposure(null);
    }

    static void notifyLoaded(AplTickInterstitialAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        // Lookup and construction errors are not caught here, so they propagate through the
        // declared throws Exception. The constructor must accept a String and an Activity, in that
        // order.
        adInstance = RefUtils.getClass(CLASS_NAME).getConstructor(String.class, Activity.class)
                .newInstance(getPlacementId(), CoreUtils.getCurrentResumedActivity());

        final Class listenerClass = RefUtils.getClass(LISTENER_CLASS_NAME);
        // Creates an instance of the listener interface backed by the anonymous handler and passes
        // it to a method that takes that interface. Every listener callback then reaches the
        // handler's invoke.
        RefUtils.getMethod(adInstance.getClass(), StringHelper.bytesToString(new byte[]{}, new byte[]{}), listenerClass)
                .invoke(adInstance, RefUtils.newInterfaceInstance(listenerClass, new InvocationHandler() {
                    {
                        JniLib1729765002.cV(this, AplTickInterstitialAd.this, 1252);
                    }

                    @Override
                    public final Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                        return JniLib1729765002.cL(this, o, method, objects, 1251);
                    }
                }));

        // Passes the wrapper's isMute() value, autoboxed for invoke, to a method with one boolean
        // parameter. This step runs only if the listener registration above did not throw.
        RefUtils.getMethod(adInstance.getClass(), StringHelper.bytesToString(new byte[]{}, new byte[]{}), boolean.class)
                .invoke(adInstance, isMute());
    }

    @Override
    public void initSdk(String appKey, String tag, InitCallback callback) {
        JniLib1729765002.cV(this, appKey, tag, callback, 1253);
    }

    @Override
    public boolean isVideo() {
        return JniLib1729765002.cZ(this, 1254);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1255);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1256);
    }

    @Override
    public boolean realIsReady() {
        return JniLib1729765002.cZ(this, 1257);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1258);
    }
}
