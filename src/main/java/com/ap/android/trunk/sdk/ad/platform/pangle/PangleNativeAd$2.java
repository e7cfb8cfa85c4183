/*
 * Invocation handler for the second native-ad proxy; its constructor and its invoke both pass
 * their arguments and a fixed integer to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.platform.pangle;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class PangleNativeAd$2
  implements InvocationHandler
{
  PangleNativeAd val$a;

  PangleNativeAd$2(PangleNativeAd outer) 
  {
	  JniLib1729765002.cV(this, outer, Integer.valueOf(2008));
  }
  
  @Override
  public final Object invoke(Object proxy, Method method, Object[] args)
    throws Throwable
  {
	  // A Proxy routes each interface call here, the result becomes the proxied method's return
	  // value, and any throwable escapes uncaught.
	  return JniLib1729765002.cL(this, proxy, method, args, Integer.valueOf(2007));
  }
}
