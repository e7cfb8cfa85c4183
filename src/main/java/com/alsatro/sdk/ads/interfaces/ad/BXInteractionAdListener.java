/*
 * Reports an interstitial's load and then its render: InteractionAd calls onLoadSuccess once the
 * bid loads, and onRenderSuccess or onRenderFailed afterwards.
 */
package com.alsatro.sdk.ads.interfaces.ad;

import com.alsatro.sdk.common.error.BxError;

public interface BXInteractionAdListener {
    void onLoadSuccess(BXTemplateAd ad);

    void onLoadFailed(int code, String message);

    void onRenderSuccess(BXTemplateAd ad);

    void onRenderFailed(int code, String message);

    /**
     * These defaults unpack a non-null BxError into its code and message.
     */
    default void onLoadFailed(BxError error) {
        onLoadFailed(error.getCode(), error.getMessage());
    }

    default void onRenderFailed(BxError error) {
        onRenderFailed(error.getCode(), error.getMessage());
    }
}
