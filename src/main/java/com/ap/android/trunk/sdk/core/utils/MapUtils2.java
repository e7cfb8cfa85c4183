/*
 * Builds a HashMap by pairing each key with the value at the same index.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.util.Log;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.HashMap;
import java.util.Map;

public final class MapUtils2 {
    private static final String logTag = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public static Map<String, Object> zipToMap(String[] strArr, Object[] objArr) {
        HashMap hashMap = new HashMap();
        // Mismatched lengths log an error and return null rather than a partial map; for example,
        // 2 keys and 3 values give null. A null array throws NullPointerException here, and a
        // repeated key keeps the later value.
        if (strArr.length != objArr.length) {
            String str2 = logTag;
            Log.e(str2, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            return null;
        }
        for (int i = 0; i < strArr.length; i++) {
            hashMap.put(strArr[i], objArr[i]);
        }
        return hashMap;
    }

    public MapUtils2() {
        JniLib1729765002.cV(this, 2936);
    }
}
