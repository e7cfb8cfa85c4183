/*
 * Retries fetching a URL a bounded number of times, counting attempts down in an AtomicInteger
 * shared with each request's listener. retryTimes takes one attempt from the counter and, if one
 * was left, issues a Volley GET through CoreUtils with a RetryRequestHelper$2 listener for the
 * same URL and counter. requestUrl, scheduleRetry and the main-looper handler pass their work to
 * JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.tick.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.fort.andJni.JniLib1729765002;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 提供基础的请求重试方法
 */
public final class RetryRequestHelper {
    private static final long retryDelayMs = 500L;
    private static final int timeoutMs = 10000;
    /**
     * Created at class load on the main looper, so its messages are handled on the UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            JniLib1729765002.cV(this, msg, 5646);
        }
    };

    public RetryRequestHelper() {
        JniLib1729765002.cV(this, 5652);
    }

    private static void requestUrl(String url, final AtomicInteger remaining) {
        JniLib1729765002.cV(url, remaining, 5654);
    }

    static void retryTimes(String url, AtomicInteger remaining) {
        try {
            // getAndDecrement returns the value before decrementing, so a counter of 3 allows
            // three requests (3, 2 and 1 pass), the fourth call sees 0 and stops, and each refused
            // call pushes the counter further below zero.
            if (remaining.getAndDecrement() <= 0) {
                return;
            }
            CoreUtils.volleyGetUrl(APCore.getContext(), url, new RetryRequestHelper$2(url, remaining));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void scheduleRetry(Pair<String, AtomicInteger> retryTask) {
        JniLib1729765002.cV(retryTask, 5653);
    }
}
