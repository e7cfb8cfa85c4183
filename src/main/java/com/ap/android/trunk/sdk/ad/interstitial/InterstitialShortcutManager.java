/*
 * Asks the user to pin a home-screen shortcut for one ad id and follows up until it is pinned or
 * given up. tryCreateShortcut checks the activity, ad id, enable flag and API level. It then
 * either reports an existing pin to the handler or posts showShortcutDialog to the main thread
 * after delayMillis. createShortcut builds a ShortcutInfo whose intent opens APShortcutActivity
 * with the ad id, asks the ShortcutManager to pin it, then calls scheduleCountdown(4).
 * CountdownTask asks for that countdown again with one less and calls showRetryDialog at zero. The
 * ShortcutManager is cached statically and shared by every instance.
 */
package com.ap.android.trunk.sdk.ad.interstitial;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.activity.APShortcutActivity;
import com.ap.android.trunk.sdk.ad.utils.DialogUtils;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.analytics.EventType;
import com.ap.android.trunk.sdk.core.utils.AppInfo;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.AppInfoUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.MapUtils2;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.util.ThreadHelper;
import com.fort.andJni.JniLib1729765002;
import com.safedk.android.utils.Logger;

import java.util.List;

public final class InterstitialShortcutManager implements InterstitialManager.PresentCallback {

    static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final int SHOW_DELAY_MS = 800;
    private static final int STATE_FINISHED = 4;
    /**
     * Filled lazily by getShortcutManager; it stays null below API 25 or when the lookup throws.
     */
    private static ShortcutManager shortcutManager;
    APADIntegrationHandler handler;
    Activity activity;
    String adId;

    // 内部维护一个 shortcut 的 id，来判定是否已经创建了这个 shortcut
    private String shortcutId;

    /**
     * Gates tryCreateShortcut; when false, no dialog or pin request starts from there.
     */
    private boolean shortcutEnabled;

    /**
     * Delay given to postToMainDelayed before showShortcutDialog runs.
     */
    private int delayMillis;
    private String shortcutLabel;
    /**
     * May be null; createShortcut then loads the app icon and stores it here for later calls.
     */
    private Bitmap icon;

    /**
     * Returns null below API 25. A throwing lookup is swallowed and leaves the cache null, so the
     * next call tries again.
     */
    private static ShortcutManager getShortcutManager() {
        if (shortcutManager == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            try {
                shortcutManager = (ShortcutManager) APCore.getContext().getSystemService(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            } catch (Throwable ignored) {
            }
        }
        return shortcutManager;
    }

    /**
     * Treats any doubt as pinned. A missing ShortcutManager or an exception returns true, so
     * tryCreateShortcut reports onShortcutExists and CountdownTask takes its pinned branch instead
     * of asking again.
     */
    final boolean isShortcutPinned() {
        try {
            ShortcutManager shortcutManager = getShortcutManager();
            if (shortcutManager == null) {
                LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                return true;
            }
            List<ShortcutInfo> pinnedShortcuts = shortcutManager.getPinnedShortcuts();
            // Matches by shortcutId only and skips null entries; with a null shortcutId nothing
            // matches and the result is false.
            for (ShortcutInfo pinnedShortcut : pinnedShortcuts) {
                if (pinnedShortcut != null && pinnedShortcut.getId().equals(shortcutId)) {
                    return true;
                }
            }
        } catch (Exception exception) {
            LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), exception);
            return true;
        }
        return false;
    }

    private void tryCreateShortcut() {
        if (this.activity == null || adId == null) {
            LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            return;
        }
        // The API 26 check also covers createShortcut, whose requestPinShortcut needs Android 8.0.
        if (!shortcutEnabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            return;
        }
        if (isShortcutPinned()) {
            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            handler.onShortcutExists(adId);
        } else {
            // Dialogs have to be shown on the main thread; the delay is delayMillis.
            ThreadHelper.postToMainDelayed(new Runnable() {
                {
                    JniLib1729765002.cV(this, InterstitialShortcutManager.this, 750);
                }

                @Override
                public final void run() {
                    // Any Throwable from building or showing the dialog is logged rather than
                    // thrown on the main looper.
                    try {
                        showShortcutDialog();
                    } catch (Throwable throwable) {
                        LogUtils.w(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                                StringHelper.bytesToString(new byte[]{}, new byte[]{}), throwable);
                    }
                }
            }, delayMillis);
        }
    }

    void createShortcut() {
        try {
            Intent intent = new Intent(APCore.getContext(), APShortcutActivity.class);
            intent.setAction(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            intent.putExtra(StringHelper.bytesToString(new byte[]{}, new byte[]{}), adId);
            // The launcher starts this intent from outside the app's tasks, so it needs its own
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (icon == null) {
                icon = AppInfoUtils.getAppIcon(APCore.getContext());
            }
            Bitmap bitmap = icon;
            // With neither a given icon nor an app icon, the shortcut is built with a null Icon.
            Icon shortcutIcon = bitmap != null ? Icon.createWithBitmap(bitmap) : null;
            ShortcutInfo info = new ShortcutInfo.Builder(APCore.getContext(), shortcutId).setShortLabel(shortcutLabel)
                    .setLongLabel(shortcutLabel).setIcon(shortcutIcon).setIntent(intent).build();
            // A null ShortcutManager throws here and is caught below, so the handler still gets
            // onShortcutFailed.
            if (getShortcutManager().isRequestPinShortcutSupported()) {
                // With a null callback the system's accept or decline is not delivered; the pin is
                // only learned by polling isShortcutPinned.
                getShortcutManager().requestPinShortcut(info, null);
            } else {
                handler.onShortcutFailed(adId);
            }
            // Starts the follow-up at 4; CountdownTask lowers the number by one per tick and opens
            // the retry dialog at 0.
            scheduleCountdown(4);
        } catch (Throwable throwable) {
            LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), throwable);
            handler.onShortcutFailed(adId);
        }
    }

    /**
     * Static and started from the application context, hence FLAG_ACTIVITY_NEW_TASK; the data URI
     * joins a scheme with this app's identifier.
     */
    static void launchAppIntent() {
        Intent intent = new Intent();
        intent.setAction(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.fromParts(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                AppInfo.getInstance().getAppIdentifier(), null));
        safedkStartActivity(APCore.getContext(), intent);
    }

    void watchActivityLifecycle() {
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + activity);
        // Registers at most once per instance, and only while the activity is alive; the callbacks
        // then cover every activity of the application.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && !lifecycleRegistered) {
            lifecycleRegistered = true;
            Application application = (Application) APCore.getContext().getApplicationContext();
            application.registerActivityLifecycleCallbacks(new ActivityWatcher(this, application));
        }
    }

    /**
     * If the activity is gone the user cannot be asked again, so the handler gets onShortcutFailed
     * instead.
     */
    void showRetryDialog() {
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            DialogUtils.showDialog(activity, CoreUtils.getResString(activity, StringHelper.bytesToString(new byte[]{}, new byte[]{})),
                    new RetryClickListener(this), new DismissClickListener(this));
            return;
        }
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        handler.onShortcutFailed(adId);
    }

    void showShortcutDialog() {
        // Unlike showRetryDialog this checks only isFinishing; when it fails, nothing is shown and
        // the handler is not told.
        if (activity != null && !activity.isFinishing()) {
            handler.reportEvent(EventType.SHORTCUT_DIALOG_SHOWN, MapUtils2.zipToMap(new String[]{}, new Object[]{adId}));
            DialogUtils.showDialog(activity, CoreUtils.getResString(activity, StringHelper.bytesToString(new byte[]{}, new byte[]{})),
                    new ConfirmClickListener(this), new CancelClickListener(this));
        }
    }

    // The bodies of the native-backed members below run in native code.
    public InterstitialShortcutManager(APADIntegrationHandler handler, Bitmap icon, String adId, String shortcutLabel) {
        // No Java line in this class assigns handler, adId, shortcutLabel, shortcutId, delayMillis
        // or shortcutEnabled, so their values come from cV calls such as this one.
        JniLib1729765002.cV(this, handler, icon, adId, shortcutLabel, 753);
    }

    private static String LOOKUP_KEY = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * Called with 4 by createShortcut and with remaining - 1 by CountdownTask.
     */
    void scheduleCountdown(int remaining) {
        JniLib1729765002.cV(this, remaining, 754);
    }

    /**
     * Implements InterstitialManager.PresentCallback; the Activity here and the result string
     * below go straight to cV.
     */
    @Override
    public final void onPresent(Activity activity) {
        JniLib1729765002.cV(this, activity, 751);
    }

    @Override
    public final void onResult(String result) {
        JniLib1729765002.cV(this, result, 752);
    }

    /**
     * Set by watchActivityLifecycle so that the ActivityWatcher is registered only once.
     */
    private boolean lifecycleRegistered;
    private String lastId;

    private boolean dialogShown;

    private void release() {
        JniLib1729765002.cV(this, 755);
    }

    private void showDialog() {
        JniLib1729765002.cV(this, 756);
    }

    private void cancelScheduled() {
        JniLib1729765002.cV(this, 757);
    }

    private void startRetry() {
        JniLib1729765002.cV(this, 758);
    }

    private void finishIfDone() {
        JniLib1729765002.cV(this, 759);
    }

    private static void resetState() {
        JniLib1729765002.cV(760);
    }

    private void onTimeout() {
        JniLib1729765002.cV(this, 761);
    }

    /**
     * Logs the call, silently ignores a null intent, then starts it. A non-activity context needs
     * FLAG_ACTIVITY_NEW_TASK on the intent, as launchAppIntent sets.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
