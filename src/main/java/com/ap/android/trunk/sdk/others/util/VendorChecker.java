/*
 * Answers manufacturer questions for ImmersiveController.ensureHandler. Three checks compare
 * Build.MANUFACTURER against strings from StringHelper.bytesToString. The two NativeCheck methods
 * return JniLib1729765002.cZ results. All checks are static, so getInstance only matters for
 * running the constructor once.
 */
package com.ap.android.trunk.sdk.others.util;

import android.os.Build;
import android.text.TextUtils;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public class VendorChecker {
    private static VendorChecker instance;

    
    /**
     * Double-checked creation under the class lock.
     */
    public static VendorChecker getInstance() {
        if (null == instance) {
            synchronized (VendorChecker.class) {
                if (null == instance) {
                    instance = new VendorChecker();
                }
            }
        }
        return instance;
    }

    public VendorChecker() {
        // The constructor is public, so instances can also be made without getInstance.
        JniLib1729765002.cV(this, 4822);
    }

    static private String invokeNative(String text) {
        return (String) JniLib1729765002.cL(text, 4823);
    }

    /**
     * 检查设备厂商名是否包含指定字符串。
     */
    public static boolean isVendorContains() {
        String manufacturer = Build.MANUFACTURER;
        // A null or empty manufacturer returns false before contains is reached, so a null
        // manufacturer cannot throw here.
        if (!TextUtils.isEmpty(manufacturer)) {
            return (manufacturer.contains(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        }
        return false;
    }

    public static boolean isVendorNativeCheck() {
        return JniLib1729765002.cZ(4824);
    }

    public static boolean isVendorNativeCheckB() {
        return JniLib1729765002.cZ(4825);
    }

    /**
     * 检查设备厂商名是否与指定字符串相同（忽略大小写）。
     */
    public static boolean isVendorEquals() {
        String manufacturer = Build.MANUFACTURER;
        // The helper string is the receiver and the manufacturer is the argument, so a null
        // manufacturer compares unequal instead of throwing.
        if (
                StringHelper.bytesToString(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)
        ) {
            return true;
        }
        return false;
    }

    /**
     * 检查设备厂商名是否与指定字符串相同（忽略大小写）。
     */
    public static boolean isVendorEqualsLegacy() {
        // Same test as isVendorEquals. ensureHandler only reaches it when every earlier check in
        // its chain was false.
        String manufacturer = Build.MANUFACTURER;
        if (
                StringHelper.bytesToString(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)
        ) {
            return true;
        }
        return false;
    }

}
