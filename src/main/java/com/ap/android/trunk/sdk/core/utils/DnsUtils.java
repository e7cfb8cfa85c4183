/*
 * Lists DNS server addresses as strings for the networks that ConnectivityManager reports.
 * getDnsServers forwards to collectDnsServers, which takes the active network's type, visits each
 * known network of that type and appends each one's DNS servers in order. A null context, no
 * ConnectivityManager, no active network or any exception returns only what was collected up to
 * that point. When nothing was found, the result is an empty array, not null.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.net.InetAddress;
import java.util.LinkedList;

public final class DnsUtils {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    private static String[] loadDnsFromNative() {
        return (String[]) JniLib1729765002.cL(3255);
    }

    public static String[] getDnsServers(Context context) {
        return collectDnsServers(context);
    }

    // Collects the DNS servers of every network that has the same type as the active one.
    private static String[] collectDnsServers(Context context) {
        LinkedList<String> linkedList = new LinkedList<>();
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        for (Network network : connectivityManager.getAllNetworks()) {
                            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                            // Matching is on network type, not on the network itself, so two
                            // networks of the same type both contribute and duplicate addresses
                            // are kept.
                            if (!(networkInfo == null || networkInfo.getType() != activeNetworkInfo.getType())) {
                                for (InetAddress inetAddress : connectivityManager.getLinkProperties(network).getDnsServers()) {
                                    linkedList.add(inetAddress.getHostAddress());
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "", e);
            }
        }
        return linkedList.isEmpty() ? new String[0] : linkedList.toArray(new String[linkedList.size()]);
    }

    public DnsUtils() { JniLib1729765002.cV(this, 3254); }
}
