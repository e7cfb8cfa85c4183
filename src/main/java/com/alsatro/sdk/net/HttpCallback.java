/*
 * Receives a GET's body bytes on success, or an AdError on failure.
 */
package com.alsatro.sdk.net;

import com.alsatro.sdk.common.error.AdError;

/**
 * Result of an HTTP GET.
 */
public interface HttpCallback {
    void onSuccess(byte[] data);

    void onFailure(AdError error);
}
