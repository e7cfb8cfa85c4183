/*
 * Reads the device's network state: whether an interface with one of two fixed names is up, and
 * two system properties returned as a host and port pair. Lookup failures in the interface check
 * are logged and give false, while getProxyInfo lets a parse failure reach its caller.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public final class NetworkUtils2 {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * 检查是否存在已启用且名称匹配的网络接口
     */
    public static boolean hasActiveNetwork() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces != null) {
                for (NetworkInterface networkInterface : Collections.list(networkInterfaces)) {
                    // Only interfaces that are up and have at least one address are checked, and
                    // each of them is logged by name.
                    if (networkInterface.isUp() && networkInterface.getInterfaceAddresses().size() != 0) {
                        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + networkInterface.getName());
                        // Returns at the first interface whose name equals either of the two fixed
                        // names.
                        if (StringHelper.bytesToString(new byte[]{}, new byte[]{}).equals(networkInterface.getName()) || StringHelper.bytesToString(new byte[]{}, new byte[]{}).equals(networkInterface.getName())) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            LogUtils.e(TAG, "", e);
        }
        return false;
    }

    /**
     * 返回连接设备的代理信息
     */
    public static String[] getProxyInfo(Context context) {
        String property1 = System.getProperty(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        String property2 = System.getProperty(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        // The second property is parsed as an int, with a fixed fallback when it is absent; a
        // value that isn't numeric throws NumberFormatException to the caller, and the first
        // property may be null.
        return new String[]{property1, String.valueOf(Integer.parseInt(property2 == null ? StringHelper.bytesToString(new byte[]{}, new byte[]{}) : property2))};
    }

    public NetworkUtils2() {
        JniLib1729765002.cV(this, 3147);
    }

}
