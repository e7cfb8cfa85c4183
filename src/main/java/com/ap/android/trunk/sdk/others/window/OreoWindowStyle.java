/*
 * A handler whose applyFullscreenMode runs the inherited behaviour first. Then, on API 26 or
 * higher when isImmersiveWindow reports true, it reflectively calls a method taking one int on the
 * Window with 1792. The other overrides and two static Context helpers forward to JniLib1729765002
 * with ids 4864 to 4868.
 */
package com.ap.android.trunk.sdk.others.window;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Window;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.statusbar.BaseStatusBarHandler;
import com.ap.android.trunk.sdk.others.statusbar.CompletionCallback;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.Method;

public class OreoWindowStyle extends BaseStatusBarHandler {
    private static final String defaultTag = "";

    @Override
    public final void applyFullscreenMode(Activity activity, CompletionCallback completionCallback) {
        // The base call runs unconditionally and before the version check, so devices below API 26
        // still get it.
        super.applyFullscreenMode(activity, completionCallback);
        // isImmersiveWindow is the native-backed override below. Because && short-circuits, it is
        // not even called below API 26.
        if (Build.VERSION.SDK_INT >= 26 && isImmersiveWindow(activity.getWindow())) {
            try {
                // getMethod finds only public methods, declared on Window or inherited.
                Method declaredMethod = Window.class.getMethod(StringHelper.bytesToString(new byte[]{}, new byte[]{}), new Class[]{Integer.TYPE});
                // setAccessible is skipped when the method already reports itself accessible.
                if (!declaredMethod.isAccessible()) {
                    declaredMethod.setAccessible(true);
                }
                declaredMethod.invoke(activity.getWindow(), new Object[]{Integer.valueOf(1792)});
            } catch (Exception e) {
                // Any reflection failure is printed and ignored. The callback was already passed
                // to the base call and is not told.
                e.printStackTrace();
            }
        }
    }

    private static int getNavigationHeight(Context context) {
        return JniLib1729765002.cI(context, 4867);
    }

    private static boolean isNavigationBarVisible(Context context) {
        return JniLib1729765002.cZ(context, 4868);
    }

    @Override
    public final void applyStatusBarMode(Activity activity, CompletionCallback completionCallback) {
        JniLib1729765002.cV(this, activity, completionCallback, 4864);
    }

    @Override
    public final boolean isImmersiveWindow(Window window) {
        return JniLib1729765002.cZ(this, window, 4865);
    }

    @Override
    public final int getStatusBarHeight(Window window) {
        return JniLib1729765002.cI(this, window, 4866);
    }

}
