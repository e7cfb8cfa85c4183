/*
 * Reports a splash ad's load, show, click and close; a single onError covers every failure, and
 * its BxError overload forwards the code and message.
 */
package com.alsatro.sdk.ads.interfaces.ad;

import com.alsatro.sdk.common.error.BxError;

public interface BXSplashAdListener {
    void onLoadSuccess(BXTemplateAd ad);

    void onError(int code, String message);

    void onAdShow();

    void onAdClick();

    /**
     * @param code 1 = skipped, 2 = timed out
     */
    void onAdClose(int code);

    default void onError(BxError error) {
        onError(error.getCode(), error.getMessage());
    }
}
