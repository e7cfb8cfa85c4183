/*
 * Reports screen dimensions for a given Context: pixel width and height, their dp forms, and the
 * DisplayMetrics, with private helpers for the real size, the default Display and the density.
 * Only getRealMetrics has a Java body. It combines getDefaultDisplay with Display.getRealMetrics.
 * Each other static method passes its Context and a fixed index to JniLib1729765002 and casts the
 * result to its return type.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class DisplayUtils {

    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    // The bodies below, except getRealMetrics, are implemented in native code, selected by index.
    public DisplayUtils() {
        JniLib1729765002.cV(this, 3082);
    }

    public static int getScreenWidth(Context context) {
        return JniLib1729765002.cI(context, 3083);
    }

    public static int getScreenHeight(Context context) {
        return JniLib1729765002.cI(context, 3084);
    }

    public static int getWidthDp(Context context) {
        return JniLib1729765002.cI(context, 3085);
    }


    public static int getHeightDp(Context context) {
        return JniLib1729765002.cI(context, 3086);
    }

    private static int getRealWidth(Context context) {
        return JniLib1729765002.cI(context, 3088);
    }

    private static int getRealHeight(Context context) {
        return JniLib1729765002.cI(context, 3089);
    }

    /**
     * Fills a new DisplayMetrics with the default display's real metrics, which give the full
     * display size without subtracting system decorations.
     */
    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();

        Display display = getDefaultDisplay(context);
        // With no default display, the unfilled DisplayMetrics is returned, so callers get a
        // non-null object with zeroed fields instead of an exception.
        if (display == null) return displayMetrics;

        display.getRealMetrics(displayMetrics);
        return displayMetrics;
    }

    private static Display getDefaultDisplay(Context context) {
        return (Display) JniLib1729765002.cL(context, 3090);
    }

    private static float getDensity(Context context) {
        return JniLib1729765002.cF(context, 3091);
    }


    public static DisplayMetrics getDisplayMetrics(Context context) {
        return (DisplayMetrics) JniLib1729765002.cL(context, 3087);
    }
}
