package com.ap.android.trunk.sdk.tick.bridge;

/**
 * Request callbacks: a success string, an error string, cancel, and before and after hooks.
 */
public interface VolleyListener {
    void success(String result);

    void error(String error);

    void cancel();

    void before();

    void after();
}
