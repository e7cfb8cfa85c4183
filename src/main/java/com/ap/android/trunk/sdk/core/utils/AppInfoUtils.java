package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.content.pm.Signature;
import android.webkit.WebSettings;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.security.MessageDigest;

public final class AppInfoUtils {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public AppInfoUtils() {
        JniLib1729765002.cV(this, 3133);
    }

    private static String getUserAgent(Context context) {
        String defaultUserAgent;
        try {
            defaultUserAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            LogUtils.w(TAG, e.toString());
            CoreUtils.handleExceptions(e);
            defaultUserAgent = "";
        }
        return defaultUserAgent;
    }

    public static String getAppSignature(Context context) {
        return (String) JniLib1729765002.cL(context, 3134);
    }

    private static Signature[] getSignatures(Context context, String str) {
        return (Signature[]) JniLib1729765002.cL(context, str, 3135);
    }

    // Hex digest of the signature, bytes separated by a delimiter.
    private static String getSignatureDigest(Signature signature, String str) {
        byte[] byteArray = signature.toByteArray();
        String bytesToString = StringHelper.bytesToString(new byte[]{}, new byte[]{});
        try {
            MessageDigest instance = MessageDigest.getInstance(str);
            if (instance != null) {
                byte[] digest = instance.digest(byteArray);
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3).toUpperCase());
                    sb.append(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                }
                bytesToString = sb.substring(0, sb.length() - 1).toString();
            }
            return bytesToString;
        } catch (Exception e) {
            return bytesToString;
        }
    }

}
