/*
 * Passes each proxied call, with its proxy, method and arguments, to JniLib1729765002.cL and
 * returns that result; the constructor hands the BannerAd over the same way.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class BannerAdHandler implements InvocationHandler {

  BannerAd bannerAd;

  BannerAdHandler(BannerAd ad) {
    JniLib1729765002.cV(this, ad, 1546);
  }

  @Override
  public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    return JniLib1729765002.cL(this, proxy, method, args, 1545);
  }
}
