/*
 * Classifies the current connection into one of the NETWORK_ constants. No usable connection gives
 * NETWORK_NONE, and a connected or connecting Wi-Fi network wins over mobile. A mobile connection
 * is sorted into 2G, 3G or 4G by the active network's subtype, and unrecognized subtypes give
 * NETWORK_OTHER.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class NetworkUtils {
    public static final int NETWORK_2G = 4;
    public static final int NETWORK_3G = 5;
    public static final int NETWORK_4G = 6;
    public static final int NETWORK_NONE = 3;
    public static final int NETWORK_OTHER = 1;
    public static final int NETWORK_WIFI = 2;

    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            return 3;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // An inactive network, or one that reports itself unavailable, counts as no connection
        // before any type is examined.
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
            return 3;
        }
        // Type 1 is ConnectivityManager.TYPE_WIFI. Because CONNECTING also counts, a Wi-Fi link
        // that is still being set up already yields 2.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(1);
        if (networkInfo != null) {
            NetworkInfo.State state = networkInfo.getState();
            if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                return 2;
            }
        }
        // Type 0 is TYPE_MOBILE. Its state must also be connected or connecting, otherwise 3 is
        // returned even though an active network exists.
        NetworkInfo networkInfo2 = connectivityManager.getNetworkInfo(0);
        if (networkInfo2 == null) {
            return 3;
        }
        NetworkInfo.State state2 = networkInfo2.getState();
        String subtypeName = networkInfo2.getSubtypeName();
        if (state2 == null || !(state2 == NetworkInfo.State.CONNECTED || state2 == NetworkInfo.State.CONNECTING)) {
            return 3;
        }
        // The subtype is read from the active network, not from the mobile NetworkInfo, and the
        // cases use TelephonyManager network type codes. For example, 2 (EDGE) returns 4, 3 (UMTS)
        // returns 5, and 13 (LTE) returns 6.
        switch (activeNetworkInfo.getSubtype()) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                return 4;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return 5;
            case 13:
                return 6;
            default:
                // Subtypes without a case fall back to a case-insensitive match of the subtype
                // name against three fixed strings; a match counts as 3G and anything else as
                // NETWORK_OTHER. A null subtype name throws NullPointerException here.
                if (subtypeName.equalsIgnoreCase(StringHelper.bytesToString(new byte[]{}, new byte[]{})) || subtypeName.equalsIgnoreCase(StringHelper.bytesToString(new byte[]{}, new byte[]{})) || subtypeName.equalsIgnoreCase(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                    return 5;
                }
                return 1;
        }
    }

    public NetworkUtils() {
        JniLib1729765002.cV(this, 2961);
    }
}
