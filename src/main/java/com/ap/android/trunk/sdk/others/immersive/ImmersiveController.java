/*
 * Lazily creates one shared controller that picks a StatusBarHandler for the running Android
 * version and device manufacturer, and offers entry points that apply immersive or status-bar
 * modes to an Activity, or fullscreen to a Dialog. ensureHandler fills the public handler field
 * once. WindowUtils.clearImmersiveFlags reads handler, handlerUnavailable and handlerResult to
 * cache the handler's verdict on the controller. Each getInstance call also forces
 * WindowUtils.immersiveEnabled to true. The apply methods and the attach-state listeners forward
 * their arguments to JniLib1729765002 calls.
 */
package com.ap.android.trunk.sdk.others.immersive;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.statusbar.CompletionCallback;
import com.ap.android.trunk.sdk.others.statusbar.StatusBarHandler;
import com.ap.android.trunk.sdk.others.util.VendorChecker;
import com.ap.android.trunk.sdk.others.util.WindowUtils;
import com.ap.android.trunk.sdk.others.window.DarkWindowStyle;
import com.ap.android.trunk.sdk.others.window.ImmersiveWindowStyle;
import com.ap.android.trunk.sdk.others.window.LegacyWindowFlagStyle;
import com.ap.android.trunk.sdk.others.window.NoOpWindowStyle;
import com.ap.android.trunk.sdk.others.window.OreoWindowStyle;
import com.ap.android.trunk.sdk.others.window.PlainWindowStyle;
import com.ap.android.trunk.sdk.others.window.ReflectiveWindowStyle;
import com.ap.android.trunk.sdk.others.window.TransparentWindowStyle;
import com.fort.andJni.JniLib1729765002;

public class ImmersiveController {
    /**
     * Created by getInstance under the class lock on first use and kept for the life of the
     * process.
     */
    private static ImmersiveController instance;
    /**
     * Read once at class load; ensureHandler compares it against API 26 and API_LEVEL_P to choose
     * a handler family.
     */
    private static final int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * Stays null until ensureHandler runs. It is public so WindowUtils.clearImmersiveFlags can
     * test it and call it directly.
     */
    public StatusBarHandler handler = null;

    /**
     * WindowUtils.clearImmersiveFlags sets this once ensureHandler still leaves handler null. From
     * then on that method stops querying a handler and reuses handlerResult.
     */
    public boolean handlerUnavailable;
    /**
     * Holds the cached answer of handler.isImmersiveWindow, stored by
     * WindowUtils.clearImmersiveFlags. It is false when no handler could be made.
     */
    public boolean handlerResult;
    /**
     * Splits the API 26–27 vendor chain from the API 28+ branch in ensureHandler.
     */
    public static final int API_LEVEL_P = 28;

    /**
     * Computed once at class initialisation by StringHelper.bytesToString.
     */
    public static final String PRIMARY_TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String SECONDARY_TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    private ImmersiveController() {
    }

    public static ImmersiveController getInstance() {
        // Runs on every call, not only the first, so any false value stored through
        // setImmersiveFlag is reset by the next getInstance call.
        WindowUtils.immersiveEnabled = true;
        if (null == instance) {
            synchronized (ImmersiveController.class) {
                if (null == instance) {
                    instance = new ImmersiveController();
                }
            }
        }
        return instance;
    }




    /**
     * 设置沉浸式标志。
     *
     * @param enabled 是否启用沉浸式模式
     * @return ImmersiveController 实例，用于链式调用
     */
    private ImmersiveController setImmersiveFlag(boolean enabled) {
        // Read by WindowUtils.setImmersiveFlags and clearImmersiveFlags to decide whether
        // navigation is hidden as well. Returning this allows chained calls.
        WindowUtils.immersiveEnabled = enabled;
        return this;
    }


    /**
     * 为装饰视图注册附加状态监听器（由原生代码处理）。
     */
    private void attachDecorListener(Activity activity) {
        // Registers a listener on the decor view. Only the attach callback forwards anything (the
        // view); the detach callback is empty.
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(
                new View.OnAttachStateChangeListener() {
                    {
                        // An instance initializer runs while the listener is being built, so this
                        // call happens at registration time, before any attach callback fires.
                        JniLib1729765002.cV(this, ImmersiveController.this, activity, 4797);
                    }

                    @Override public final void onViewAttachedToWindow(View v) {
                        JniLib1729765002.cV(this, v, 4796);
                    }
                    @Override public final void onViewDetachedFromWindow(View v) {}
                });
    }

    /**
     * 为装饰视图注册带回调的附加状态监听器（由原生代码处理）。
     */
    private void attachDecorListenerWithCallback(Activity activity, CompletionCallback callback) {
        // Same shape as attachDecorListener, but the callback is also handed over so it can be
        // invoked once the work finishes.
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(
                new View.OnAttachStateChangeListener() {
                    {
                        JniLib1729765002.cV(this, ImmersiveController.this, activity, callback, 4799);
                    }

                    @Override public final void onViewAttachedToWindow(View v) {
                        JniLib1729765002.cV(this, v, 4798);
                    }
                    @Override public final void onViewDetachedFromWindow(View v) {}
                });
    }

    /**
     * 以空回调应用沉浸式模式。
     */
    private void attachDecorListenerDefault(Activity activity) {
        // Registers no listener. It only forwards to applyImmersive with a null callback, exactly
        // like applyImmersiveDefault.
        applyImmersive(activity, null);
    }

    /**
     * 为装饰视图注册附加状态监听器（由原生代码处理）。
     */
    private void attachDetachListener(Activity activity) {
        // Same listener pattern as attachDecorListener, with its own selector values.
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(
                new View.OnAttachStateChangeListener() {
                    {
                        JniLib1729765002.cV(this, ImmersiveController.this, activity, 4801);
                    }

                    @Override public final void onViewAttachedToWindow(View v) {
                        JniLib1729765002.cV(this, v, 4800);
                    }
                    @Override public final void onViewDetachedFromWindow(View v) {}
                });
    }

    /**
     * 为装饰视图注册带回调的附加状态监听器（由原生代码处理）。
     */
    private void attachDetachListenerWithCallback(Activity activity, CompletionCallback callback) {
        // Callback-carrying variant of attachDetachListener.
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(
                new View.OnAttachStateChangeListener() {
                    {
                        JniLib1729765002.cV(this, ImmersiveController.this, activity, callback, 4803);
                    }

                    @Override public final void onViewAttachedToWindow(View v) {
                        JniLib1729765002.cV(this, v, 4802);
                    }
                    @Override public final void onViewDetachedFromWindow(View v) {}
                });
    }

    /**
     * 以空回调应用状态栏模式。
     */
    private void applyHandlerDefault(Activity activity) {
        // Same as applyStatusBarDefault: forwards to applyStatusBar with no callback.
        applyStatusBar(activity, null);
    }

    /**
     * 确保处理器被正确初始化，根据不同Android版本选择合适的策略。
     */
    public final void ensureHandler() {
        // The first handler chosen is kept for good; later calls never re-detect.
        if (null != this.handler) return;

        // Below API 26, a NoOpWindowStyle is used whatever the manufacturer.
        if (sdkVersion < Build.VERSION_CODES.O) {
            this.handler = new NoOpWindowStyle();
            return;
        }

        VendorChecker vc = VendorChecker.getInstance();
        // On API 26–27 the checks run in this order and the first true one wins. For example, a
        // device for which both isVendorContains and isVendorEquals are true gets
        // LegacyWindowFlagStyle.
        if (sdkVersion < API_LEVEL_P) {
            // API 26 ~ 27
            if (vc.isVendorContains()) {
                this.handler = new LegacyWindowFlagStyle();
            } else if (vc.isVendorNativeCheck()) {
                this.handler = new OreoWindowStyle();
            } else if (vc.isVendorNativeCheckB()) {
                this.handler = new ReflectiveWindowStyle();
            } else if (vc.isVendorEquals()) {
                this.handler = new ImmersiveWindowStyle();
            } else if (vc.isVendorEqualsLegacy()) {
                this.handler = new DarkWindowStyle();
            } else {
                this.handler = new NoOpWindowStyle();
            }
        } else {
            // API 28+
            if (vc.isVendorContains()) {
                this.handler = new TransparentWindowStyle();
            } else {
                this.handler = new PlainWindowStyle();
            }
        }
    }

    /**
     * 设置对话框为全屏显示，隐藏状态栏并调整布局参数。
     *
     * @param dialog 需要设置全屏的对话框
     */
    public static void makeDialogFullscreen(Dialog dialog) {
        // A null dialog, or a dialog without a window, is left unchanged.
        if (null == dialog) return;

        Window window = dialog.getWindow();
        if (null == window) return;

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View decorView = window.getDecorView();
        // Zero padding lets the content reach the window edges.
        decorView.setPadding(0, 0, 0, 0);

        // The MATCH_PARENT size is written to lp here but only committed by setAttributes(lp) at
        // the end.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        // From API 28 the window may extend into the short-edge display cutout, and the content is
        // laid out behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attrs);

            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // Applied after the cutout branch, so the full-size layout params are written last.
        window.setAttributes(lp);
    }

    /**
     * 以空回调应用沉浸式模式。
     */
    private void applyImmersiveDefault(Activity activity) {
        // Null callback: the caller is not told when the mode has been applied.
        applyImmersive(activity, null);
    }

    /**
     * 以空回调应用状态栏模式。
     */
    private void applyStatusBarDefault(Activity activity) {
        applyStatusBar(activity, null);
    }

    public static int getWindowFlags(Window window) {
        // WindowUtils.clearImmersiveFlags stores this result in StatusBarState.statusBarHeight.
        return JniLib1729765002.cI(window, 4807);
    }


    private boolean isWindowImmersive(Window window) {
        return JniLib1729765002.cZ(this, window, 4808);
    }


    private void refreshDecor(Activity activity) {
        JniLib1729765002.cV(this, activity, 4809);
    }

    private void restoreDecor(Activity activity) {
        JniLib1729765002.cV(this, activity, 4810);
    }

    private static boolean isActivityImmersive(Activity activity) {
        return JniLib1729765002.cZ(activity, 4811);
    }


    public final int getSystemUiFlags(Window window) {
        // WindowUtils.clearImmersiveFlags stores this result in StatusBarState.systemUiFlags.
        return JniLib1729765002.cI(this, window, 4804);
    }







    public final void applyImmersive(Activity activity,CompletionCallback callback) {
        // The callback may be null, as the *Default helpers pass.
        JniLib1729765002.cV(this, activity, callback, 4805);
    }


    public final void applyStatusBar(Activity activity,CompletionCallback callback) {
        // The callback may be null here as well. This is the status-bar counterpart of
        // applyImmersive.
        JniLib1729765002.cV(this, activity, callback, 4806);
    }
}
