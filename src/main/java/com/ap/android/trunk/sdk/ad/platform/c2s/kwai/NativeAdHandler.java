/*
 * Forwards each proxied call, with its proxy, method and arguments, to JniLib1729765002.cL and
 * returns the result; the constructor passes the NativeAdHolder and its NativeAdListener over the
 * same way.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class NativeAdHandler implements InvocationHandler {

  NativeAdHolder holder;
  NativeAdHolder.NativeAdListener listener;

  NativeAdHandler(NativeAdHolder holder, NativeAdHolder.NativeAdListener listener) {
    JniLib1729765002.cV(this, holder, listener, 1561);
  }

  @Override
  public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    return JniLib1729765002.cL(this, proxy, method, args, 1560);
  }
}
