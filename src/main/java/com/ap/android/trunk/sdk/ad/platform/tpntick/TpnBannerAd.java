/*
 * Banner adapter over AdBannerWrapBase that builds the network's banner view purely through
 * reflection. createNetworkAd resolves two classes by name, wraps an InvocationHandler in an
 * instance of the listener interface, and calls a (String, int, int, listener) constructor to
 * create adView. The listener's events reach the base class's fill, load-success, load-failure and
 * click callbacks through the static access$ methods. getAdView, init, load and destroy each
 * reduce to a JniLib1729765002 call.
 */
package com.ap.android.trunk.sdk.ad.platform.tpntick;

import android.content.Context;
import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.ap.android.trunk.sdk.core.utils.RefUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class TpnBannerAd extends AdBannerWrapBase {
    /**
     * Holds the reflected banner object; it remains null until createNetworkAd finishes without
     * throwing.
     */
    private Object adView;

    static void access$34300(TpnBannerAd ad) {
        // Reports fill and start of load, not load success; access$34500 reports success.
        ad.callbackThirdAdFillAndStartLoad(null);
    }

    static void access$34400(TpnBannerAd ad, String s) {
        ad.callbackAdRequestOrLoadFailed(null, s, true);
    }

    static void access$34500(TpnBannerAd ad) {
        ad.callbackAdLoadSuccess(null);
    }

    static void access$34600(TpnBannerAd ad) {
        ad.callbackAdClicked(null);
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        // Both class names are decoded at call time by StringHelper.bytesToString;
        // RefUtils.getClass resolves each one.
        Class<?> AdClass = RefUtils.getClass(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        Class<?> AdListenerClass = RefUtils.getClass(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        // RefUtils.newInterfaceInstance receives the listener interface and a handler, so the
        // object passed to the banner constructor is an instance of that interface whose calls go
        // to the handler.
        Object adListener = RefUtils.newInterfaceInstance(AdListenerClass, new InvocationHandler() {
        	{
        		// An instance initializer in an anonymous class runs when the handler is
        		// constructed, so this call with the outer banner happens before any listener
        		// method can reach invoke.
        		JniLib1729765002.cV(this, TpnBannerAd.this, 2096);
        	}

            @Override
            public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            	return JniLib1729765002.cL(this, proxy, method, args, 2095);
            }
        });
        // getConstructor finds only a public constructor with exactly these parameter types; if
        // there is none it throws NoSuchMethodException, which propagates since the method throws
        // Exception.
        Constructor<?> AdClassConstructor = AdClass.getConstructor(new Class[]{String.class, int.class, int.class, AdListenerClass});
        // Width and height are requested as 320 by 50 dp and converted by dpToPx; an exception
        // thrown inside the constructor arrives wrapped in InvocationTargetException, and adView
        // keeps its old value.
        adView = AdClassConstructor.newInstance(new Object[]{getPlacementId(), dpToPx(getContext(), 320), dpToPx(getContext(), 50), adListener});
    }

    /**
     * The float parameter lets callers pass an int such as 320, widened automatically.
     */
    private static int dpToPx(Context context, float dpValue) {
        return JniLib1729765002.cI(context, dpValue, 2101);
    }

    @Override
    public View getAdView() throws Exception {
        // The returned object is cast to View, so anything else fails with ClassCastException.
        return (View) JniLib1729765002.cL(this, 2097);
    }

    @Override
    public void initSdk(String appId, String appKey, InitCallback initCallback) {
		JniLib1729765002.cV(this, appId, appKey, initCallback, 2098);
    }

    @Override
    public void loadNetworkAd() throws Exception {
    	JniLib1729765002.cV(this, 2099);
    }

    @Override
    public void onDestroy() throws Exception {
    	JniLib1729765002.cV(this, 2100);
    }

}
