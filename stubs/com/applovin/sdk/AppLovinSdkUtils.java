// Stand-in for the AppLovin MAX SDK's utilities (an ad service's API, not rebuilt here).
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdkUtils {
    private static final Handler sMain = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        sMain.post(runnable);
    }

    /** A tablet is a device whose smallest screen width is 600 dp or more. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** An ad format's size in dp. */
    public static class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
