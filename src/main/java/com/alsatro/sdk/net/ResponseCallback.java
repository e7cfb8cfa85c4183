/*
 * Receives a request's body bytes on success, or an AdError on failure.
 */
package com.alsatro.sdk.net;

import com.alsatro.sdk.common.error.AdError;

/**
 * Result of an HTTP request.
 */
public interface ResponseCallback {
    void onSuccess(byte[] response);

    void onError(AdError error);
}
