/*
 * Reports a banner load's result; the BxError overload forwards the error's code and message, so
 * implementers write only the int form.
 */
package com.alsatro.sdk.ads.interfaces.ad;

import com.alsatro.sdk.common.error.BxError;

public interface BXBannerAdListener {
    void onSuccess(BXTemplateAd ad);

    void onFailed(int code, String message);

    default void onFailed(BxError error) {
        onFailed(error.getCode(), error.getMessage());
    }
}
