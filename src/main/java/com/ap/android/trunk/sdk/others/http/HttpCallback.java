/*
 * Receives a request's raw response bytes, or an error code and message.
 */
package com.ap.android.trunk.sdk.others.http;

public interface HttpCallback {
    void after();
    void before();
    void cancel();

    void success(byte[] resBytes);
    void fail(int errorCode, String message);
}
