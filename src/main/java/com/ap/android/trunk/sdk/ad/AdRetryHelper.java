/*
 * Holds a Handler bound to the main Looper, used to schedule retried HTTP attempts, and an AdRect
 * type carrying position, size and padding ints. trackUrls, sendWithRetry, the constructors and
 * AdRect.toString hand their arguments to JniLib1729765002. Retries run as AdRetryHelper$2
 * instances posted with a 500 ms delay. They share one AtomicInteger, so the number of attempts
 * for a URL stays bounded.
 */
package com.ap.android.trunk.sdk.ad;

import android.os.Handler;
import android.os.Looper;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdRetryHelper {

    private static final String TAG = StringHelper.bytesToString(new byte[] {
    }, new byte[] {
    });
    /**
     * Because it is bound to the main Looper, each delayed attempt's run method starts on the main
     * thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final class AdRect {
        public int x;
        public int y;
        public int width;
        public int height;
        public int paddingLeft;
        public int paddingTop;

        public AdRect(int x, int y, int w, int h, int pl, int pt) {
            JniLib1729765002.cV(this, x, y, w, h, pl, pt, 425);
        }

        @Override
        public final String toString() {
            return (String)JniLib1729765002.cL(this, 424);
        }

    }

    public static void trackUrls(List<String> urls, AdRect rect, String adUnitId) {
        JniLib1729765002.cV(urls, rect, adUnitId, 427);
    }

    private static void sendWithRetry(String url, Map<String, String> params, AtomicInteger remaining) {
        JniLib1729765002.cV(url, params, remaining, 428);
    }

    // Schedules another attempt for the URL after a short delay
    static void access$34300(String s, Map map, AtomicInteger integer)
    {
        // The counter is handed over unchanged and is decremented only when the posted runnable
        // runs.
        mainHandler.postDelayed(new AdRetryHelper$2(integer, s, map), 500L);
    }

    public AdRetryHelper()
    {
        JniLib1729765002.cV(this, 426);
    }

}
