/*
 * Reports a native ad load; the BxError overload forwards the code and message to the int form, so
 * implementers write only that.
 */
package com.alsatro.sdk.ads.interfaces.nativead;

import com.alsatro.sdk.common.error.BxError;

public interface BXNativeAdListener {
    void onSuccess(BXNativeAd ad);

    void onFailed(int code, String message);

    default void onFailed(BxError error) {
        onFailed(error.getCode(), error.getMessage());
    }
}
