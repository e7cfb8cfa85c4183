/*
 * Watches the main thread for lag by posting a delayed check message to a main-looper handler, and
 * keeps listeners to be told when lag is found. start stores the timing window and, on its first
 * call only, creates the handler and posts the first message, recording its send time in
 * msgSendTime. Listeners live in a set guarded by the class lock that watch, unwatch and
 * notifyAllWatchers share. notifyAllWatchers calls each listener and then empties the set, so a
 * listener hears of at most one event per registration.
 */
package com.ap.android.trunk.sdk.tick.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class ANRWatcher {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final int MSG_ANR_CHECK = 0;
    /**
     * 发送检测消息的间隔：毫秒
     */
    private static long sendInterval;
    /**
     * 消息发送后最晚被处理的时间
     */
    private static long lagAllowTime;

    private static long lagTimeDected;

    /**
     * 本次消息发送的时间
     */
    private static long msgSendTime;
    private static Handler uiHandler;
    private static final AtomicBoolean started = new AtomicBoolean(false);
    private static final AtomicBoolean detected = new AtomicBoolean(false);
    private static final Set<ANRListener> anrWatchers = new HashSet<>();

    public ANRWatcher() {
        JniLib1729765002.cV(this, 5602);
    }

    public static void start(long allowReceiveMessageTime, long intervalSendMsg) {
        // The allowed lag is the send delay plus the extra wait, e.g. start(2000, 1000) gives
        // lagAllowTime 3000 ms and sendInterval 1000 ms; these two lines run on every call, even
        // after the loop has started.
        lagAllowTime = allowReceiveMessageTime + intervalSendMsg;
        sendInterval = intervalSendMsg;
        // compareAndSet lets only the first caller start the loop, so later calls change the
        // timing values above without posting another message.
        if (started.compareAndSet(false, true)) {
            doStart();
        }
    }

    private static void doStart() {
        // Created lazily once and bound to the main looper, so its check messages are handled on
        // the UI thread.
        if (uiHandler == null) {
            uiHandler = new ANRWatcher$1(Looper.getMainLooper());
        }
        sendCheckMsg();
    }

    private static final void sendCheckMsg() {
        // elapsedRealtime is monotonic and keeps counting in deep sleep, so wall-clock changes do
        // not shift the send time.
        msgSendTime = SystemClock.elapsedRealtime();
        uiHandler.sendEmptyMessageDelayed(MSG_ANR_CHECK, sendInterval);
    }

    /**
     * Returns true only when a non-null listener was not already in the set; null is ignored and
     * gives false, and adding the same listener twice gives false the second time.
     */
    public synchronized static boolean watch(ANRWatcher.ANRListener anrListener) {
        if (anrListener != null) {
            return anrWatchers.add(anrListener);
        }
        return false;
    }

    public synchronized static void unwatch(ANRWatcher.ANRListener anrListener) {
        if (anrListener != null) {
            anrWatchers.remove(anrListener);
        }
    }

    /**
     * Clearing after the loop means every listener is told once and must call watch again to hear
     * of later events.
     */
    private synchronized static final void notifyAllWatchers() {
        for (ANRWatcher.ANRListener anrListener : anrWatchers) {
            anrListener.onAnr();
        }
        anrWatchers.clear();
    }

    public interface ANRListener {
        void onAnr();
    }
}
