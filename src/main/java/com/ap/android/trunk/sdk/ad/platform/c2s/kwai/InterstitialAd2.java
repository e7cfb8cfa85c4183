/*
 * Adapts a network interstitial to AdInterstitialWrapBase. createNetworkAd is done in Java: it
 * builds the ad by reflection, attaches a proxy listener and sets muting. Load, show, ready,
 * isVideo, destroy and init go through JniLib1729765002. The static access$ methods turn listener
 * events into base callbacks, including video start and complete. In Java, only createNetworkAd
 * sets sdkAd.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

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

public class InterstitialAd2 extends AdInterstitialWrapBase {

  private static final String ADVIEW_CLASS_NAME = SdkConfig.prefixApped(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
  private static final String LISTENER_CLASS_NAME = SdkConfig.prefixApped(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
  private Object sdkAd;

  // Accessors called from the native listener code.
  static void access$34300(InterstitialAd2 ad) {
    ad.callbackAdClicked(null);
  }

  static void access$34400(InterstitialAd2 ad, String error) {
    ad.callbackAdRequestOrLoadFailed(null, error, true);
  }

  static void access$34500(InterstitialAd2 ad) {
    ad.callbackAdExposureFailed(null);
  }

  static void access$34600(InterstitialAd2 ad) {
    ad.callbackAdClose(null);
  }

  static void access$34700(InterstitialAd2 ad) {
    ad.callbackAdExposure(null);
  }

  static void access$34800(InterstitialAd2 ad) {
    ad.callbackThirdAdFillAndLoadSuccess(null);
  }

  static void access$34900(InterstitialAd2 ad) {
    ad.callbackAdVideoStart(null);
  }

  static void access$35000(InterstitialAd2 ad) {
    ad.callbackAdVideoComplete();
  }

  @Override
  public boolean isVideo() {
    return JniLib1729765002.cZ(this, 1555);
  }

  @Override
  public boolean realIsReady() {
    return JniLib1729765002.cZ(this, 1558);
  }

  @Override
  public void createNetworkAd(AdSize adSize) throws Exception {
    // Loads the ad class by its prefixed name and calls its (String, Context) constructor with the
    // placement id and the app context. A missing class or constructor throws, and the exception
    // leaves this method through its throws clause.
    sdkAd = RefUtils.getClass(ADVIEW_CLASS_NAME)
        .getConstructor(String.class, Context.class)
        .newInstance(getPlacementId(), APCore.getContext());
    // The listener type is loaded once and used twice: to find the setter by its parameter type
    // and to build the proxy.
    final Class<?> clazz = RefUtils.getClass(LISTENER_CLASS_NAME);
    final Method method = RefUtils.getMethodWithBestTry(sdkAd.getClass(), StringHelper.bytesToString(new byte[]{}, new byte[]{}), clazz);
    // The proxy implements the listener interface, and each call on it reaches the anonymous
    // handler, which passes InterstitialAd2.this, or the call data, to JniLib1729765002.
    method.invoke(sdkAd, RefUtils.newInterfaceInstance(clazz, new InvocationHandler() {
      {
        JniLib1729765002.cV(this, InterstitialAd2.this, 1553);
      }

      @Override
      public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return JniLib1729765002.cL(this, proxy, method, args, 1552);
      }
    }));

    // Looks up a one-boolean method on the ad and passes isMute(), so muting follows the
    // base-class setting; this runs after the listener is attached.
    RefUtils.getMethodWithBestTry(sdkAd.getClass(), StringHelper.bytesToString(new byte[]{}, new byte[]{}),
        boolean.class).invoke(sdkAd, isMute());
  }

  @Override
  public void loadNetworkAd() throws Exception {
    JniLib1729765002.cV(this, 1556);
  }

  @Override
  public void showNetworkAd() throws Exception {
    JniLib1729765002.cV(this, 1559);
  }

  @Override
  public void onDestroy() throws Exception {
    JniLib1729765002.cV(this, 1557);
  }

  @Override
  public void initSdk(String appId, String appKey, final InitCallback cb) {
    JniLib1729765002.cV(this, appId, appKey, cb, 1554);
  }
}
