/*
 * Handles debug broadcasts by acting on the scheme and host of the intent's data URI. onReceive
 * drops broadcasts that arrive within 500 ms of the last accepted one, stores the context, and
 * then checks the scheme against three values. One value shows a full-screen overlay, or asks for
 * overlay permission first; one switches logging on or off depending on the host; one opens
 * APCoreDebugActivity. The overlay shows the current config or the host code, and its button and
 * text listeners are set up through JniLib1729765002. showOverlay and the clipboard accessor read
 * the stored context field, so onReceive or handleIntent must run before them.
 */
package com.ap.android.trunk.sdk.debug.receiver;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.IdentifierGetter;
import com.ap.android.trunk.sdk.core.utils.JsonWrapper;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;
import com.ap.android.trunk.sdk.debug.activity.APCoreDebugActivity;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;
import com.safedk.android.utils.Logger;

public class DebugReceiver extends BroadcastReceiver {
    /**
     * Static, so the debounce is shared by every receiver instance in the process; the starting
     * value of 0 lets the first broadcast through.
     */
    public static long lastReceiveTime = 0;
    private static final String LOG_TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    private Context context;

    /**
     * Returns the context that onReceive or handleIntent last stored; it is null before either has
     * run.
     */
    static Context access$34300(DebugReceiver receiver) {
        return receiver.context;
    }

    @Override
    public void onReceive(Context arg0, Intent intent) {
        long now = System.currentTimeMillis();
        // 防抖：500毫秒内重复收到的广播直接忽略
        long dt = now - lastReceiveTime;
        // Example: accepted at 1000, a broadcast at 1300 gives dt 300 and is dropped without
        // updating the time, and one at 1600 gives dt 600 and passes. The now < lastReceiveTime
        // case accepts a clock that has moved backwards, which would otherwise give a negative dt.
        if (now < lastReceiveTime || dt >= 500) {
            lastReceiveTime = now;
            Log.i(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + intent.getData());
            // Stored before any branch runs, because showOverlay and the overlay listeners read
            // the field.
            context = arg0;
            Uri data = intent.getData();
            if (data != null && data.getScheme() != null) {
                String code = data.getHost();
                String scheme = data.getScheme();
                // The three scheme checks are separate ifs, not else-ifs, so the scheme is
                // compared with each value in turn.
                if (scheme.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                    // Without overlay permission, a toast is shown and an intent is started from a
                    // StringHelper action and a URI prefix with the package name appended. The
                    // overlay is not shown on this call, so the broadcast has to come again after
                    // permission is granted.
                    if (!Settings.canDrawOverlays(context)) {
                        Toast.makeText(context, StringHelper.bytesToString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        Intent overlayIntent = new Intent(StringHelper.bytesToString(new byte[]{}, new byte[]{}), Uri.parse(StringHelper.bytesToString(new byte[]{}, new byte[]{}) + context.getPackageName()));
                        startActivityChecked(context, overlayIntent);
                    } else {
                        showOverlay(code);
                    }
                }
                if (scheme.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                    if (code.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                        // Logging is switched on only when the host matches one value; any other
                        // host switches it off.
                        LogUtils.logSwitch(true);
                    } else {
                        LogUtils.logSwitch(false);
                    }
                }
                if (scheme.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                    // An explicit intent for the debug activity, routed through
                    // startActivityChecked.
                    Intent activityIntent = new Intent(context, APCoreDebugActivity.class);
                    startActivityChecked(context, activityIntent);
                }
            }
        }
    }

    /**
     * Runs the same scheme dispatch as onReceive but with no debounce, and it leaves
     * lastReceiveTime unchanged.
     */
    private void handleIntent(Context arg0, Intent intent) {
        Log.i(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + intent.getData());
        context = arg0;
        Uri data = intent.getData();
        if (data != null && data.getScheme() != null) {
            String code = data.getHost();
            String scheme = data.getScheme();
            if (scheme.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                if (!Settings.canDrawOverlays(context)) {
                    // 申请悬浮窗权限
                    Toast.makeText(context, StringHelper.bytesToString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    Intent overlayIntent = new Intent(StringHelper.bytesToString(new byte[]{}, new byte[]{}), Uri.parse(StringHelper.bytesToString(new byte[]{}, new byte[]{}) + context.getPackageName()));
                    startActivityChecked(context, overlayIntent);
                } else {
                    showOverlay(code);
                }
            }
            if (scheme.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                if (code.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                    LogUtils.logSwitch(true);
                } else {
                    LogUtils.logSwitch(false);
                }
            }
            if (scheme.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                Intent activityIntent = new Intent(context, APCoreDebugActivity.class);
                startActivityChecked(context, activityIntent);
            }
        }
    }

    /**
     * The same permission check as the inline blocks, for a host code that has already been read.
     */
    private void showOverlayWithPermission(String code) {
        if (!Settings.canDrawOverlays(context)) {
            // 申请悬浮窗权限
            Toast.makeText(context, StringHelper.bytesToString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(StringHelper.bytesToString(new byte[]{}, new byte[]{}), Uri.parse(StringHelper.bytesToString(new byte[]{}, new byte[]{}) + context.getPackageName()));
            startActivityChecked(context, intent);
        } else {
            showOverlay(code);
        }
    }

    // 在屏幕上层显示调试浮层
    private void showOverlay(String code) {
        // Callers check canDrawOverlays before this point, because the window added at the end
        // needs overlay permission.
        WindowManager windowManager = (WindowManager) context.getSystemService(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        // The layout and view ids are looked up by name at run time through IdentifierGetter, not
        // taken from generated constants.
        View mOverlayView = View.inflate(context, IdentifierGetter.getLayoutIdentifier(context, StringHelper.bytesToString(new byte[]{}, new byte[]{})), null);
        Button button1 = mOverlayView.findViewById(IdentifierGetter.getIDIdentifier(context, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        Button button2 = mOverlayView.findViewById(IdentifierGetter.getIDIdentifier(context, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        TextView debugView = mOverlayView.findViewById(IdentifierGetter.getIDIdentifier(context, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        TextView codeView = mOverlayView.findViewById(IdentifierGetter.getIDIdentifier(context, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        codeView.setText(code);
        final JsonWrapper config = APConfigManager.getInstance().getConfig();
        // A valid config is shown as its toString; otherwise the host code is shown wrapped in two
        // StringHelper strings.
        if (config.isValid()) {
            debugView.setText(config.toString());
        } else {
            debugView.setText(StringHelper.bytesToString(new byte[]{}, new byte[]{}) + code + StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }
        // Each listener's instance initializer hands the values it captured (receiver, window
        // manager, overlay view and, for some listeners, the code and config) to JniLib1729765002,
        // and onClick passes the clicked view the same way.
        button1.setOnClickListener(new View.OnClickListener() {
            {
                JniLib1729765002.cV(this, DebugReceiver.this, windowManager, mOverlayView, 3688);
            }

            @Override
            public void onClick(View view) {
                JniLib1729765002.cV(this, view, 3687);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            {
                JniLib1729765002.cV(this, DebugReceiver.this, code, config, windowManager, mOverlayView, 3690);
            }

            @Override
            public void onClick(View view) {
                JniLib1729765002.cV(this, view, 3689);
            }
        });
        debugView.setOnClickListener(new View.OnClickListener() {
            {
                JniLib1729765002.cV(this, DebugReceiver.this, code, config, 3692);
            }

            @Override
            public void onClick(View view) {
                JniLib1729765002.cV(this, view, 3691);
            }
        });
        // The overlay fills the whole screen in both directions.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // From API 26, app overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // The view is added only after all its listeners are attached.
        windowManager.addView(mOverlayView, layoutParams);
    }

    // 把配置内容复制到剪贴板
    static void access$34400(DebugReceiver receiver, String label, JsonWrapper config) {
        ((ClipboardManager) receiver.context.getSystemService(StringHelper.bytesToString(new byte[]{}, new byte[]{}))).setPrimaryClip(ClipData.newPlainText(label, config.getJson().toString()));
    }

    private void initReceiver() {
        JniLib1729765002.cV(this, 3693);
    }

    private static void handleAction(String value) {
        JniLib1729765002.cV(value, 3694);
    }

    /**
     * Passes the config string, the parsed JsonWrapper and this receiver to JniLib1729765002.
     */
    private void dispatchConfig(String configString, JsonWrapper config) {
        JniLib1729765002.cV(this, configString, config, 3695);
    }

    /**
     * Public and static so callers outside this receiver can use it. It writes a Logger line, then
     * hands a non-null intent to CoreUtils.startActivity.
     */
    public static void startActivityChecked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/ap/android/trunk/sdk/core/utils/CoreUtils;->startActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        // A null intent is ignored without error, but the log line above has already been written.
        if (intent == null) {
            return;
        }
        CoreUtils.startActivity(context, intent);
    }
}
