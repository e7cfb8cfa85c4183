/*
 * Reports a reward ad's load and render outcomes; the BxError defaults forward code and message to
 * the int forms, so the error must not be null.
 */
package com.alsatro.sdk.ads.interfaces.ad;

import com.alsatro.sdk.common.error.BxError;

public interface BXRewardAdListener {
    void onLoadSuccess(BXTemplateAd ad);

    void onLoadFailed(int code, String message);

    void onRenderSuccess(BXTemplateAd ad);

    /**
     * Named onRenderFail here, not onRenderFailed as in BXInteractionAdListener.
     */
    void onRenderFail(int code, String message);

    default void onLoadFailed(BxError error) {
        onLoadFailed(error.getCode(), error.getMessage());
    }

    default void onRenderFail(BxError error) {
        onRenderFail(error.getCode(), error.getMessage());
    }
}
