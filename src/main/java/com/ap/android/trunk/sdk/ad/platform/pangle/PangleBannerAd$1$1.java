/*
 * Invocation handler nested in the banner's first handler; its constructor and its invoke both
 * pass their arguments and a fixed integer to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.platform.pangle;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class PangleBannerAd$1$1
  implements InvocationHandler
{
  PangleBannerAd$1 val$a;

  PangleBannerAd$1$1(PangleBannerAd$1 outer) 
  { 
      JniLib1729765002.cV(this, outer, Integer.valueOf(1987));
  }
  
  @Override
  public final Object invoke(Object proxy, Method method, Object[] args)
    throws Throwable
  {
      // A Proxy routes each interface call here, the result becomes the proxied method's return
      // value, and any throwable escapes uncaught.
      return JniLib1729765002.cL(this, proxy, method, args, Integer.valueOf(1986));
  }
}
