/*
 * Listener for native ad load stages: start, end and cancel take only the ad and fail adds an
 * error string. The data callbacks add ClickInfo and a price or new price, and onLoadSize gives
 * the ad's width and height.
 */
package com.ap.android.trunk.sdk.ad.nativ.feed;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;

public interface NativeLoadListener {
    void onLoadStart(APINativeBase ad);

    void onLoadFail(APINativeBase ad, String error);

    void onLoadData(APINativeBase ad, ClickInfo info);

    void onLoadDataPrice(APINativeBase ad, ClickInfo info, double price);

    void onLoadDataUpdate(APINativeBase ad, ClickInfo info, double newPrice);

    void onLoadSize(APINativeBase ad, int adWidth, int adHeight);

    void onLoadEnd(APINativeBase ad);

    void onLoadCancel(APINativeBase ad);
}
