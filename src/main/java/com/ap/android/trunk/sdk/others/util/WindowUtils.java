/*
 * Static window helpers: a cached status-bar height lookup, and setting or clearing fullscreen and
 * immersive flags. immersiveEnabled, which ImmersiveController sets, decides whether the
 * navigation bar is hidden too. clearImmersiveFlags also fills a StatusBarState from the
 * controller and asks the chosen handler once whether a window is immersive, caching the answer on
 * the controller. The navigation and lookup helpers forward to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.others.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.immersive.ImmersiveController;
import com.ap.android.trunk.sdk.others.statusbar.StatusBarState;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.Field;

public final class WindowUtils {
    /**
     * When false, navigation is also hidden by both setImmersiveFlags and clearImmersiveFlags.
     * Every ImmersiveController.getInstance call sets it back to true.
     */
    public static boolean immersiveEnabled;


    /**
     * -1 means not yet computed. Once set, even to 0, the value is returned for every later
     * context without another lookup.
     */
    private static int cachedStatusBarHeight = -1;


    /**
     * 获取状态栏高度。
     *
     * @param context 上下文环境
     * @return 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Context context) {
        if (cachedStatusBarHeight != -1) {
            return cachedStatusBarHeight;
        }

        int resourceId = context.getResources().getIdentifier(
                StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                StringHelper.bytesToString(new byte[]{}, new byte[]{}));

        // getIdentifier returns 0 when the resource is missing, which leaves the cache at -1 so
        // the reflective lookup runs.
        if (resourceId > 0) {
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        // Any Exception stores 0. Since 0 is not below 0, the 25dp estimate below is then skipped.
        // Other Throwables store 0 and are rethrown.
        if (cachedStatusBarHeight < 0) {
            try {
                Class<?> clazz = Class.forName(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                Object obj = clazz.newInstance();
                Field field = clazz.getField(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                int y = Integer.parseInt(field.get(obj).toString());
                cachedStatusBarHeight = context.getResources().getDimensionPixelSize(y);
            } catch (Exception e) {
                cachedStatusBarHeight = 0;
            } catch (Throwable e) {
                cachedStatusBarHeight = 0;
                throw e;
            }
        }

        // Reached only when a stored value is still negative. The estimate is 25dp rounded to
        // pixels; for example, density 2.75 gives 25*2.75+0.5 = 69.25, which truncates to 69.
        if (cachedStatusBarHeight < 0) {
            cachedStatusBarHeight = (int) (25 * context.getResources().getDisplayMetrics().density + 0.5f);
        }
        return cachedStatusBarHeight;
    }

    /**
     * 设置窗口为沉浸式模式。
     *
     * @param window 窗口对象
     */
    public static void setImmersiveFlags(Window window) {
        // Sets the window-level fullscreen flag on the attributes and writes them back.
        WindowManager.LayoutParams params = window.getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setAttributes(params);

        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        // If true, only the status bar is hidden. If false, the flags become
        // LAYOUT_FULLSCREEN|FULLSCREEN|HIDE_NAVIGATION|LAYOUT_HIDE_NAVIGATION, plus
        // IMMERSIVE_STICKY below.
        if (immersiveEnabled) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }

        // With sticky mode, bars revealed by a swipe hide again by themselves instead of leaving
        // immersive mode.
        flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 清除沉浸式模式，恢复普通显示状态。
     *
     * @param window 窗口对象
     */
    public static void clearImmersiveFlags(Window window) {
        // Removes the fullscreen and translucent-status window flags set for immersive display.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // A failure here is printed and swallowed so the remaining steps still run.
        try {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } catch (Throwable e){
            e.printStackTrace();
        }
        // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so
        // this flag must come first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if(!immersiveEnabled) {
            // setSystemUiVisibility replaces the whole value, so this drops the
            // LAYOUT_STABLE|LAYOUT_FULLSCREEN flags set above.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        StatusBarState state = new StatusBarState();

        // This sets immersiveEnabled back to true. That happens after the check above, so it only
        // affects later calls.
        ImmersiveController.getInstance();
        state.statusBarHeight = ImmersiveController.getWindowFlags(window);
        state.systemUiFlags = ImmersiveController.getInstance().getSystemUiFlags(window);
        ImmersiveController controller = ImmersiveController.getInstance();

        // 处理器结果只计算一次并缓存在控制器中
        if (!controller.handlerUnavailable) {
            if (controller.handler == null) {
                controller.ensureHandler();
            }
            // If ensureHandler still produced no handler, the controller is marked unavailable
            // with a false result, so later calls skip the lookup.
            if (controller.handler == null) {
                controller.handlerUnavailable = true;
                controller.handlerResult = false;
            } else {
                controller.handlerResult = controller.handler.isImmersiveWindow(window);
            }
        }
        state.immersive = controller.handlerResult;


    }

    public WindowUtils() {
        JniLib1729765002.cV(this, 4828);
    }

    private static int getNativeStatusBarHeight(Context context) {
        return JniLib1729765002.cI(context, 4830);
    }

    private static void setNativeFlags(Window window, int sysState) {
        JniLib1729765002.cV(window, sysState, 4829);
    }




    /**
     * Public entry point; forwards the window to JniLib1729765002.
     */
    public static void applyNavigationMode(Window window) {
        JniLib1729765002.cV(window, 4831);
    }

    /**
     * Public counterpart of applyNavigationMode; also forwards the window.
     */
    public static void clearNavigationMode(Window window) {
        JniLib1729765002.cV(window, 4832);
    }








    private static void restoreNavigation(Window window) {
        JniLib1729765002.cV(window, 4833);
    }

    private static ViewGroup findDecorGroup(Window window) {
        return (ViewGroup) JniLib1729765002.cL(window, 4834);
    }



    private static ViewGroup findContentGroup(Window window) {
        return (ViewGroup) JniLib1729765002.cL(window, 4835);
    }



}
