/*
 * Same hooks as HttpCallback, but success receives the result as a string-keyed map.
 */
package com.ap.android.trunk.sdk.others.http;

import java.util.Map;

public interface MapHttpCallback {
    void after();
    void before();
    void cancel();

    void success(Map<String, Object> resMap);
    void fail(int errorCode, String message);
}
