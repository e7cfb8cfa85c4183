/*
 * Static helpers Unity calls to get the app version code, the device country, a digest of the
 * signing certificate, and to relaunch the app. Each reads UnityPlayer.currentActivity at call
 * time instead of keeping an Activity, so they need a current Unity activity. Failures inside the
 * package lookups are logged and turned into fallback results, 0 or an empty string, or an early
 * return, instead of exceptions.
 */
package com.jallerio.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;

import com.safedk.android.utils.Logger;
import com.unity3d.player.UnityPlayer;

import java.security.MessageDigest;
import java.util.Locale;

public class HzgSDK {
    private static final String TAG = "HzgSDK";

    // Called from GamePlayerActivity.onCreate. Nothing reads a value set here: every other method
    // reads UnityPlayer.currentActivity itself, and the ad and billing SDKs start on their own.
    public static void init(Activity activity) {
        Log.i(TAG, "init: " + activity.getClass().getName());
    }

    public static long getAppVersionCode() {
        Activity activity = UnityPlayer.currentActivity;
        PackageManager packageManager = activity.getPackageManager();
        // From API 28 the long version code is read. Older devices give the int versionCode
        // widened to long. A failure returns 0, which callers cannot tell apart from a real code
        // of 0.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                return packageManager.getPackageInfo(activity.getPackageName(), 0).getLongVersionCode();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
                return 0L;
            }
        }
        try {
            return packageManager.getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            return 0L;
        }
    }

    public static String getLocale() {
        // Uses the device's default locale, not the app's, e.g. "US" for en_US. It is empty when
        // the locale has no country.
        String country = Locale.getDefault().getCountry();
        Log.i(TAG, "Get Locale: " + country);
        return country;
    }

    /**
     * Logs a fixed trace line, then starts the intent. A null intent is ignored.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    public static void restartApplication() {
        try {
            Activity activity = UnityPlayer.currentActivity;
            if (activity == null) {
                Log.e(TAG, "restartApplication: currentActivity is null");
                return;
            }
            Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            if (launchIntentForPackage == null) {
                Log.e(TAG, "restartApplication: LaunchIntent is null");
                return;
            }
            // The launch activity is started as the root of a fresh task, then exit(0) ends this
            // process, so the app comes back up from a clean start.
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, Intent.makeRestartActivityTask(launchIntentForPackage.getComponent()));
            Runtime.getRuntime().exit(0);
        } catch (Exception e) {
            Log.e(TAG, "restartApplication failed", e);
        }
    }

    public static String getAppSignature() {
        try {
            Activity activity = UnityPlayer.currentActivity;
            PackageManager packageManager = activity.getPackageManager();
            // API 28 and later read the signers from signingInfo, and older versions read the
            // signatures array. In both cases only the first certificate is hashed.
            Signature[] signingCertificateHistory = Build.VERSION.SDK_INT >= 28 ? packageManager.getPackageInfo(activity.getPackageName(), 134217728).signingInfo.getApkContentsSigners() : null;
            if (Build.VERSION.SDK_INT < 28) {
                signingCertificateHistory = packageManager.getPackageInfo(activity.getPackageName(), 64).signatures;
            }
            // The result is the SHA-256 of that certificate as 64 lowercase hex characters, 32
            // bytes at two characters each. Any failure returns "".
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signingCertificateHistory[0].toByteArray());
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02x", Byte.valueOf(b)));
            }
            return sb.toString();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            return "";
        }
    }
}
