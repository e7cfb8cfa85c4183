/*
 * Reports the cellular data network type as a TelephonyManager network type code, lifting an LTE
 * result to NR_NETWORK_TYPE when the service state indicates it. getNetworkType queries the
 * default data subscription through a reflected per-subscription method and falls back to the
 * plain getNetworkType. resolveNetworkType is called only for 13 (LTE); it obtains the
 * ServiceState the same way and searches its text for two fixed markers. A failure keeps the value
 * found so far, or 0 if there is none.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.Method;

public final class TelephonyUtils {
    public static final int ANDROID_Q_SDK_INT = 29;
    public static final int NR_NETWORK_TYPE = 20;

    public TelephonyUtils() {
        JniLib1729765002.cV(this, 2962);
    }

    private static boolean isValidString(String str) {
        return JniLib1729765002.cZ(str, 2963);
    }

    public static int getNetworkType(Context context) {
        Class<TelephonyManager> cls = TelephonyManager.class;
        // 0 is TelephonyManager.NETWORK_TYPE_UNKNOWN and is returned if anything below throws.
        int i = 0;
        // A null manager makes the calls below throw inside the try, so the method returns 0.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        try {
            int dataSubscriptionId = getDataSubscriptionId();
            // -1 is SubscriptionManager.INVALID_SUBSCRIPTION_ID, meaning there is no default data
            // subscription, so the plain query is used.
            if (dataSubscriptionId == -1) {
                i = telephonyManager.getNetworkType();
            } else {
                try {
                    // The method is looked up by a name from StringHelper with one int parameter.
                    // Any reflection failure, such as a missing method or refused access, falls
                    // back to the plain query.
                    Method declaredMethod = cls.getDeclaredMethod(StringHelper.bytesToString(new byte[]{}, new byte[]{}), new Class[]{Integer.TYPE});
                    declaredMethod.setAccessible(true);
                    i = ((Integer) declaredMethod.invoke(telephonyManager, new Object[]{Integer.valueOf(dataSubscriptionId)})).intValue();
                } catch (Throwable unused) {
                    i = telephonyManager.getNetworkType();
                }
            }
        } catch (Throwable unused2) {
        }
        // LTE may actually be an NR (5G non-standalone) connection
        return i == 13 ? resolveNetworkType(context, i) : i;
    }

    private static int resolveNetworkType(Context context, int i) {
        // Detection through the ServiceState only runs on API 29 or newer; older releases keep the
        // given type.
        if (Build.VERSION.SDK_INT < 29) {
            return i;
        }
        // 0 is PackageManager.PERMISSION_GRANTED; without the permission named by the StringHelper
        // string, the type is returned unchanged.
        if (context.checkSelfPermission(StringHelper.bytesToString(new byte[]{}, new byte[]{})) != 0) {
            return i;
        }
        try {
            byte[] bs = new byte[]{48, 0, 47, 6, 37};
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringHelper.bytesToString(bs, new byte[]{}));
            int dataSubscriptionId = getDataSubscriptionId();
            boolean z = false;
            ServiceState serviceState;
            if (dataSubscriptionId == -1) {
                serviceState = telephonyManager.getServiceState();
            } else {
                try {
                    Method declaredMethod = TelephonyManager.class.getDeclaredMethod(StringHelper.bytesToString(new byte[]{}, new byte[]{}), new Class[]{Integer.TYPE});
                    declaredMethod.setAccessible(true);
                    serviceState = (ServiceState) declaredMethod.invoke(telephonyManager, new Object[]{Integer.valueOf(dataSubscriptionId)});
                } catch (Throwable unused) {
                    serviceState = telephonyManager.getServiceState();
                }
            }
            if (serviceState != null) {
                // The check matches text inside ServiceState.toString(), so it depends on that
                // output containing one of two marker strings. A match returns 20, the NR type;
                // otherwise the LTE value passes through.
                String state = serviceState.toString();
                if (CoreUtils.isNotEmpty(state) && (state.contains(StringHelper.bytesToString(new byte[]{}, new byte[]{})) || state.contains(StringHelper.bytesToString(new byte[]{}, new byte[]{})))) {
                    z = true;
                }
                if (z) {
                    return NR_NETWORK_TYPE;
                }
            }
        } catch (Exception e) {
        }
        return i;
    }

    private static int getDataSubscriptionId() {
        // This static call exists from API 24. On older releases the resulting error is caught by
        // getNetworkType's Throwable handler, giving 0.
        return SubscriptionManager.getDefaultDataSubscriptionId();
    }
}
