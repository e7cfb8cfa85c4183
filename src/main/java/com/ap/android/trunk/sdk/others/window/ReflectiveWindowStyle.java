/*
 * A handler that answers isImmersiveWindow in Java through reflection and forwards its other five
 * overrides to JniLib1729765002 with ids 4888 to 4892. The check loads a named class through the
 * window's own class loader and calls a static boolean method on it with 32. The loaded class and
 * method are stored in instance fields, which every call overwrites.
 */
package com.ap.android.trunk.sdk.others.window;

import android.app.Activity;
import android.view.Window;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.statusbar.BaseStatusBarHandler;
import com.ap.android.trunk.sdk.others.statusbar.CompletionCallback;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.Method;

public class ReflectiveWindowStyle extends BaseStatusBarHandler {
    private static final String defaultTag = "";
    /**
     * Reassigned on each lookup in isImmersiveWindow rather than reused, so it holds the result of
     * the most recent lookup.
     */
    private Method flagMethod;
    private Class loadedClass;

    // Loads a class through the window's class loader and asks one of its static methods about flag 32.
    @Override
    public final boolean isImmersiveWindow(Window window) {
        // Stays false unless invoke returns and the cast succeeds, so every failure path below
        // reports false.
        boolean result = false;
        if (window == null) {
            return false;
        }
        // The lookup goes through the class loader of the window's Context, so it can see only
        // classes that loader can reach.
        ClassLoader classLoader = window.getContext().getClassLoader();
        try {
            // The class is looked up again on every call, even when loadedClass was already set by
            // an earlier one.
            this.loadedClass = classLoader.loadClass(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            this.flagMethod = this.loadedClass.getMethod(StringHelper.bytesToString(new byte[]{}, new byte[]{}), new Class[]{Integer.TYPE});
            // For a static method invoke ignores its target, so passing the Class object is
            // harmless. A null or non-Boolean return makes the cast or unboxing throw.
            result = ((Boolean) this.flagMethod.invoke(this.loadedClass, new Object[]{Integer.valueOf(32)})).booleanValue();
            return result;
        } catch (Throwable e) {
            // Catching Throwable turns every failure into false, including a missing class, a
            // linkage error or a bad cast.
            return result;
        }
    }

    @Override
    public final void applyStatusBarMode(Activity activity, CompletionCallback completionCallback) {
        JniLib1729765002.cV(this, activity, completionCallback, 4888);
    }

    @Override
    public final void applyImmersiveMode(Activity activity, CompletionCallback completionCallback) {
        JniLib1729765002.cV(this, activity, completionCallback, 4889);
    }

    @Override
    public final int getStatusBarHeight(Window window) {
        return JniLib1729765002.cI(this, window, 4890);
    }

    @Override
    public final void applyTranslucentMode(Activity activity, CompletionCallback completionCallback) {
        JniLib1729765002.cV(this, activity, completionCallback, 4891);
    }

    @Override
    public final void applyFullscreenMode(Activity activity, CompletionCallback completionCallback) {
        JniLib1729765002.cV(this, activity, completionCallback, 4892);
    }
}
