/*
 * Exposes an init entry point that passes the context and app key, with a fixed integer, to
 * JniLib1729765002.cV; the constructor makes the same kind of call with only itself.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.is;

import android.content.Context;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class Initializer {

  private static final String KEY = StringHelper.bytesToString(new byte[]{}, new byte[]{});

  public Initializer() {
    JniLib1729765002.cV(this, 1521);
  }

  public static void init(Context context, String appKey) {
    JniLib1729765002.cV(context, appKey, 1522);
  }
}
