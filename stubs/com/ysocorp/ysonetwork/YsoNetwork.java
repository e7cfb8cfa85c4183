// Stand-in for the Yso network SDK (an ad service, not rebuilt here). A load keeps the bidding
// payload as the ad of its placement; a show displays that ad once, as a view holding the payload,
// and a full-screen ad then closes as played to the end. Callbacks come on the main thread.
package com.ysocorp.ysonetwork;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;

import com.ysocorp.ysonetwork.enums.YNEnumActionError;

import java.util.HashMap;
import java.util.Map;

public class YsoNetwork {
    private static final String VERSION = "1.0.0";
    private static final Handler sMain = new Handler(Looper.getMainLooper());
    private static final Map<String, String> sAds = new HashMap<>();
    private static Application sApplication;

    public static boolean isInitialize() {
        return sApplication != null;
    }

    public static void initialize(Application application) {
        sApplication = application;
    }

    public static String getSdkVersion() {
        return VERSION;
    }

    /** The bidding signal: the app and SDK version, for the bidder to answer with a payload. */
    public static String getSignal() {
        String app = sApplication == null ? "" : sApplication.getPackageName();
        return Base64.encodeToString((app + ":" + VERSION).getBytes(), Base64.NO_WRAP);
    }

    public static void bannerLoad(String placement, String payload, YNManager.ActionLoad action) {
        load("banner:" + placement, placement, payload, action);
    }

    public static void bannerShow(String placement, YNManager.ActionDisplay action, Activity activity) {
        show("banner:" + placement, false, action, activity);
    }

    public static void interstitialLoad(String placement, String payload, YNManager.ActionLoad action) {
        load("interstitial:" + placement, placement, payload, action);
    }

    public static void interstitialShow(String placement, YNManager.ActionDisplay action, Activity activity) {
        show("interstitial:" + placement, true, action, activity);
    }

    public static void rewardedLoad(String placement, String payload, YNManager.ActionLoad action) {
        load("rewarded:" + placement, placement, payload, action);
    }

    public static void rewardedShow(String placement, YNManager.ActionDisplay action, Activity activity) {
        show("rewarded:" + placement, true, action, activity);
    }

    private static void load(String key, String placement, String payload, YNManager.ActionLoad action) {
        YNEnumActionError result = YNEnumActionError.None;
        if (!isInitialize()) {
            result = YNEnumActionError.NotInitialized;
        } else if (TextUtils.isEmpty(placement) || TextUtils.isEmpty(payload)) {
            result = YNEnumActionError.InvalidRequest;
        } else {
            sAds.put(key, payload);
        }
        YNEnumActionError answer = result;
        sMain.post(() -> action.onLoad(answer));
    }

    private static void show(String key, boolean fullScreen, YNManager.ActionDisplay action, Activity activity) {
        String ad = activity == null ? null : sAds.remove(key);
        sMain.post(() -> {
            if (ad == null) {
                action.onClose(false, false);
                return;
            }
            TextView view = new TextView(activity);
            view.setText(ad);
            action.onDisplay(view);
            if (fullScreen) {
                action.onClose(true, true);
            }
        });
    }
}
