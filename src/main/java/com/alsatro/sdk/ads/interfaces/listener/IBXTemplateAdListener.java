/*
 * Receives a template ad's load result: success with the ad, or failure with a code and message.
 */
package com.alsatro.sdk.ads.interfaces.listener;

import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;

public interface IBXTemplateAdListener {
    void onSuccess(BXTemplateAd ad);

    void onFailed(int code, String message);
}
