/*
 * An HTTP callback for a map-shaped response, bound to an APIADLoader and an AdActionListener. Its
 * constructor and the before, after, cancel, fail and success callbacks each pass their arguments,
 * with a distinct number, to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.api;

import com.ap.android.trunk.sdk.others.http.MapHttpCallback;
import com.fort.andJni.JniLib1729765002;

import java.util.Map;

public final class APIADLoader$1 implements MapHttpCallback {
    AdActionListener listener;
    APIADLoader loader;

    public APIADLoader$1(APIADLoader loader, AdActionListener adListener) {
        JniLib1729765002.cV(this, loader, adListener, 319);
    }

    @Override
    public final void after() {
        JniLib1729765002.cV(this, 314);
    }

    @Override
    public final void before() {
        JniLib1729765002.cV(this, 315);
    }

    @Override
    public final void cancel() {
        JniLib1729765002.cV(this, 316);
    }

    /**
     * Receives the HTTP status code and the raw response body as a string.
     */
    @Override
    public final void fail(int httpStatus, String responseData) {
        JniLib1729765002.cV(this, httpStatus, responseData, 317);
    }

    /**
     * Receives the response already converted into a string-keyed map.
     */
    @Override
    public final void success(Map<String, Object> responseData) {
        JniLib1729765002.cV(this, responseData, 318);
    }
}
