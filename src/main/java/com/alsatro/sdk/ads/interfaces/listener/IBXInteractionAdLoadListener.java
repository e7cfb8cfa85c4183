/*
 * Receives only a load's result, with no render callbacks and no BxError overload.
 */
package com.alsatro.sdk.ads.interfaces.listener;

import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;

public interface IBXInteractionAdLoadListener {
    void onLoadSuccess(BXTemplateAd ad);

    void onLoadFailed(int code, String message);
}
