/*
 * Returns the PackageInfo for a named package through a Context, with the lookup and the
 * constructor both run through JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class PackageUtils {

    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public PackageUtils() {
        JniLib1729765002.cV(this, 2468);
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        return (PackageInfo) JniLib1729765002.cL(context, packageName, 2469);
    }
}
