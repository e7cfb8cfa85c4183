/*
 * Static entry points that the rest of the SDK calls instead of the helpers behind them: logging,
 * empty checks, resources, orientation, screen size, views, reflection, activity launch, hashing,
 * config splicing and HTTP requests. Most methods only forward to one helper class, so their
 * behavior is that helper's. The ones with logic of their own are the resource lookup, activity
 * start and the GET adapter, which turns HttpClient callbacks into VolleyListener calls.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.config.Config;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.http.CleartextTrafficChecker;
import com.ap.android.trunk.sdk.others.http.HttpCallback;
import com.ap.android.trunk.sdk.others.http.HttpClient;
import com.ap.android.trunk.sdk.others.http.MapHttpCallback;
import com.ap.android.trunk.sdk.others.immersive.ImmersiveController;
import com.ap.android.trunk.sdk.tick.bridge.VolleyListener;

import java.util.Map;

/**
 * SDK 内部常用方法的统一入口
 */
public final class CoreUtils {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * Logs the full stack trace at error level and returns; the throwable is never rethrown.
     */
    public static void handleExceptions(Throwable e) {
        Logger.error(TAG, Logger.getStackTraceString(e));
    }

    public static boolean isEmpty(Object o) {
        return EmptyChecker.isEmpty(o);
    }

    public static boolean isNotEmpty(Object o) {
        return !EmptyChecker.isEmpty(o);
    }

    // A string resource of the app, looked up by name; null when there is none.
    public static String getResString(Context context, String name) {
        try {
            // getIdentifier returns 0 when no string has that name, which maps to null; any
            // exception is logged through handleExceptions and also gives null.
            int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
            return id == 0 ? null : context.getString(id);
        } catch (Exception e) {
            handleExceptions(e);
            return null;
        }
    }

    public static boolean isActivityPortrait(Context context) {
        // Both orientation checks read the current configuration, so an undefined orientation
        // makes both of them false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isPhoneInLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static Activity getCurrentResumedActivity() {
        return AppLifecycleTracker.getCurrentlyResumedActivity();
    }

    public static int getScreenWidth(Context context) {
        return DisplayUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DisplayUtils.getScreenHeight(context);
    }

    public static void removeAllViews(ViewGroup viewGroup) {
        ViewUtils.removeAllViews(viewGroup);
    }

    public static void removeSelfFromParent(View view) {
        ViewUtils.removeView(view);
    }

    public static boolean isClassExist(String className) {
        // Catching Throwable also turns linkage errors into false; when the class is found,
        // Class.forName also runs its static initializers.
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void setupDialog(Dialog dialog) {
        ImmersiveController.makeDialogFullscreen(dialog);
    }

    // Full screen that keeps the status bar
    public static void setFullScreenUseStatus(Activity activity) {
        ImmersiveController.getInstance().applyStatusBar(activity, null);
    }

    public static void startActivity(Context context, Intent intent) {
        // Contexts other than an Activity have no task to start into, so the platform requires
        // FLAG_ACTIVITY_NEW_TASK for them; the flag is added to the caller's own intent.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static String md5(String str) {
        return DigestUtils.digestHex(str);
    }

    public static String splicing(String str) {
        return Config.splicing(str);
    }

    public static void requestAPI(String url, Map<String, Object> params, MapHttpCallback callback) {
        // Goes through reportWithParams, while the method below sends the same arguments through
        // sendRequest, without common params.
        CleartextTrafficChecker.reportWithParams(url, params, callback);
    }

    public static void requestAPIWithoutCommonParams(String url, Map<String, Object> params, MapHttpCallback callback) {
        CleartextTrafficChecker.sendRequest(url, params, callback);
    }

    // The value that app foreground/background events carry: the current session.
    public static Object getEventValue(Context context) {
        // Always the session id from APCore, whatever context is passed.
        return APCore.getSessionId();
    }

    public static void volleyGetUrl(Context context, String url, final VolleyListener listener) {
        // before, after and cancel are forwarded one to one; on success the body bytes are decoded
        // with the platform default charset; on failure only the message reaches the listener and
        // the error code is dropped.
        HttpClient.get(url, new HttpCallback() {
            @Override
            public void after() {
                listener.after();
            }

            @Override
            public void before() {
                listener.before();
            }

            @Override
            public void cancel() {
                listener.cancel();
            }

            @Override
            public void success(byte[] resBytes) {
                listener.success(new String(resBytes));
            }

            @Override
            public void fail(int errorCode, String message) {
                listener.error(message);
            }
        });
    }
}
