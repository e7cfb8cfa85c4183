/*
 * Receives events about a native ad: ready, shown, clicked and destroyed pass the APINativeBase,
 * expose and close carry nothing, and the rest carry error, info or event strings, alone or keyed,
 * single or in lists.
 */
package com.ap.android.trunk.sdk.ad.nativ.feed;

import java.util.List;

public interface NativeAdCallback {
    void onAdReady(APINativeBase ad);

    void onAdShown(APINativeBase ad);

    void onAdClicked(APINativeBase ad);

    void onAdError(String error);

    void onAdWarn(String error);

    void onAdNotice(String info);

    void onAdInfoList(String key, List<String> infoList);

    void onAdInfo(String key, String info);

    void onAdEventList(String key, List<String> eventList);

    void onAdEvent(String key, String event);

    void onAdExpose();

    void onAdClose();

    void onAdDestroy(APINativeBase ad);
}
