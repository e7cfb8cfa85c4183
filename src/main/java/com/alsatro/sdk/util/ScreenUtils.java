/*
 * Width and height come from the resources' display metrics, which may leave out system bars.
 * getRealScreenHeight asks the WindowManager for the full display and falls back to those metrics.
 */
package com.alsatro.sdk.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * Screen sizes in pixels.
 */
public final class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The whole display's height, system bars included.
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return getScreenHeight(context);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes the status and navigation bars.
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Fades and scales a popup's content in.
     */
    public static void animateView(View view) {
        if (view == null) {
            return;
        }
        view.setAlpha(0f);
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);
        // Always starts from transparent at 80% scale, overriding the view's current alpha and
        // scale, and reaches full size in 200 ms.
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start();
    }
}
