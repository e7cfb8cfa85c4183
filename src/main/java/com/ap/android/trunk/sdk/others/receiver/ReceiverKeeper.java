/*
 * init has an empty body, so calling it any number of times has no effect.
 */
package com.ap.android.trunk.sdk.others.receiver;

/**
 * 持久下载所需的广播接收器；本工程中没有要登记的接收器
 */
public final class ReceiverKeeper {
    public static void init() {
    }
}
