/*
 * Mixes native dispatch with reflection. The four public overrides pass this instance and ids 4859
 * to 4862 to JniLib1729765002. Two private static helpers wrap a window's layout params in a class
 * loaded by name, then call a method taking one int on it with 65536. isFlagEnabled dispatches
 * natively for a Context alone, with id 4863.
 */
package com.ap.android.trunk.sdk.others.window;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.statusbar.BaseStatusBarHandler;
import com.ap.android.trunk.sdk.others.statusbar.CompletionCallback;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationTargetException;

public class LegacyWindowFlagStyle extends BaseStatusBarHandler {
    private static final String defaultTag;
    /**
     * Computed once when the class loads, so an exception thrown by StringHelper here would
     * surface as a class initialization failure.
     */
    private static final String decodedTag = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * Has the same value as the literal 65536 passed by both reflection helpers, but they do not
     * read this constant, so changing it alone changes neither call.
     */
    public static final int WINDOW_FLAG = 65536;

    static {
        defaultTag = "";
    }

    // Wraps the window's layout params in a reflectively loaded class and passes 65536 to one of its methods.
    private static void setFlagViaReflection(Window window) {
        // A null window is ignored silently: no reflection is attempted and nothing is logged.
        if (window == null) {
            return;
        }
        // The params object from the window goes to the wrapper's constructor. setAttributes is
        // never called afterwards, so any effect on the window depends on how the wrapper uses
        // that same object.
        WindowManager.LayoutParams attributes = window.getAttributes();
        try {
            // The class and method names come from StringHelper on every call and are resolved
            // again each time, with no caching between calls.
            Class cls = Class.forName(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            Object newInstance = cls.getConstructor(WindowManager.LayoutParams.class).newInstance(new Object[]{attributes});
            // The lookup asks for a single primitive int parameter (Integer.TYPE), so an overload
            // taking Integer would not match. invoke unboxes the boxed 65536.
            cls.getMethod(StringHelper.bytesToString(new byte[]{}, new byte[]{}), new Class[]{Integer.TYPE}).invoke(newInstance, new Object[]{Integer.valueOf(65536)});
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            // Reflection failures of the listed kinds are logged and swallowed, so the caller gets
            // no signal that the call did not happen.
            Log.e(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.e(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }
    }

    // Same reflective wrapper as above, passing 65536 to another of its methods.
    private static void clearFlagViaReflection(Window window) {
        if (window == null) {
            return;
        }
        // Everything here matches setFlagViaReflection except the method name StringHelper
        // produces: the null check, wrapper construction and error handling are the same.
        WindowManager.LayoutParams attributes = window.getAttributes();
        try {
            Class cls = Class.forName(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            Object newInstance = cls.getConstructor(WindowManager.LayoutParams.class).newInstance(new Object[]{attributes});
            cls.getMethod(StringHelper.bytesToString(new byte[]{}, new byte[]{}), new Class[]{Integer.TYPE}).invoke(newInstance, new Object[]{Integer.valueOf(65536)});
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            Log.e(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.e(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the overrides, no instance is passed, only the Context and id 4863.
     */
    private static boolean isFlagEnabled(Context context) {
        return JniLib1729765002.cZ(context, 4863);
    }

    @Override
    public final void applyStatusBarMode(Activity activity, CompletionCallback completionCallback) {
        // Each override forwards or returns exactly what the static call gives, with no fallback
        // if it throws.
        JniLib1729765002.cV(this, activity, completionCallback, 4859);
    }

    @Override
    public final boolean isImmersiveWindow(Window window) {
        return JniLib1729765002.cZ(this, window, 4860);
    }

    @Override
    public final int getStatusBarHeight(Window window) {
        return JniLib1729765002.cI(this, window, 4861);
    }

    @Override
    public final void applyFullscreenMode(Activity activity, CompletionCallback completionCallback) {
        JniLib1729765002.cV(this, activity, completionCallback, 4862);
    }

}
