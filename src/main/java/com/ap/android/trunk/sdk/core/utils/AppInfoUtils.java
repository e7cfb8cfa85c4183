/*
 * Gathers facts about the running app for other SDK code: the WebView default user agent,
 * signature digests, the launcher icon as a Bitmap, and package details such as label, version,
 * permissions and install times. getUserAgent and getAppIcon catch every exception, log it through
 * LogUtils, pass it to CoreUtils.handleExceptions and then fall back to an empty string or null
 * rather than throwing. getSignatureDigest turns one Signature into an uppercase hex digest, using
 * whatever MessageDigest algorithm name its caller supplies.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.webkit.WebSettings;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.security.MessageDigest;

public final class AppInfoUtils {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public AppInfoUtils() {
        JniLib1729765002.cV(this, 3133);
    }

    /**
     * Returns the platform default user agent, and on any exception logs and reports it and
     * returns an empty string, so callers never receive null from this method.
     */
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
        // The hash is taken over the signature's full encoded bytes.
        byte[] byteArray = signature.toByteArray();
        // The StringHelper value is the fallback result, returned when the digest cannot be built
        // or any exception occurs.
        String bytesToString = StringHelper.bytesToString(new byte[]{}, new byte[]{});
        try {
            // str is the MessageDigest algorithm name; an unknown name makes getInstance throw,
            // which the catch turns into the fallback result.
            MessageDigest instance = MessageDigest.getInstance(str);
            if (instance != null) {
                byte[] digest = instance.digest(byteArray);
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // OR-ing with 256 always yields three hex digits, so substring(1, 3) keeps a
                    // zero-padded pair: byte 0x0A becomes 0x10A, then "10a", then "0A".
                    sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3).toUpperCase());
                    sb.append(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                }
                // Cutting the final character removes the separator that was appended after the
                // last byte.
                bytesToString = sb.substring(0, sb.length() - 1).toString();
            }
            return bytesToString;
        } catch (Exception e) {
            return bytesToString;
        }
    }


    private static final String logTag = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * 获取应用图标
     * PS:API 26兼容
     */
    public static Bitmap getAppIcon(Context context) {
        // A null context gives null instead of a NullPointerException further down.
        if (context == null) {
            return null;
        }

        try {
            PackageManager manager = context.getApplicationContext().getPackageManager();
            Drawable drawable = manager.getApplicationIcon(context.getApplicationContext().getPackageName());
            // Below API 26 the icon is cast straight to BitmapDrawable; any other drawable type
            // throws ClassCastException, which the catch turns into a null return.
            if (Build.VERSION.SDK_INT < 26) {
                BitmapDrawable bd = (BitmapDrawable) drawable;
                return bd.getBitmap();
            } else {
                if (drawable instanceof BitmapDrawable) {
                    BitmapDrawable bd = (BitmapDrawable) drawable;
                    return bd.getBitmap();
                } else if (drawable instanceof AdaptiveIconDrawable) {
                    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    return bitmap;
                }
            }
        } catch (Exception e) {
            LogUtils.e(logTag, "", e);
            CoreUtils.handleExceptions(e);
        }

        return null;
    }

    public static Drawable loadDrawable(Context context, String packageName) {
        return (Drawable) JniLib1729765002.cL(context, packageName, 3555);
    }

    private static String getAppLabel(PackageManager packageManager, String packageName) {
        return (String) JniLib1729765002.cL(packageManager, packageName, 3556);
    }

    public static String getStringValue(Context context, String name) {
        return (String) JniLib1729765002.cL(context, name, 3557);
    }

    public static String getVersionName(Context context, String name) {
        return (String) JniLib1729765002.cL(context, name, 3558);
    }

    public static int getVersionCode(Context context, String name) {
        return JniLib1729765002.cI(context, name, 3559);
    }

    private static String[] getRequestedPermissions(Context context, String name) {
        return (String[]) JniLib1729765002.cL(context, name, 3560);
    }

    private static long getFirstInstallTime(Context context, String name) {
        return JniLib1729765002.cJ(context, name, 3561);
    }

    private static long getLastUpdateTime(Context context, String name) {
        return JniLib1729765002.cJ(context, name, 3562);
    }

    private static boolean hasPermission(Context context, String permission) {
        return JniLib1729765002.cZ(context, permission, 3563);
    }
}
