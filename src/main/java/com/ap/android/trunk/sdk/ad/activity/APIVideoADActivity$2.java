/*
 * Receives the load callbacks of a native feed ad for APIVideoADActivity: start, size, data, data
 * with price, failure, end, price update and cancellation. Each of the eight callbacks passes its
 * arguments, plus its own distinct number, to JniLib1729765002.cV. The handling itself is
 * therefore not in Java. The instance reaches its callers only as a NativeLoadListener.
 */
package com.ap.android.trunk.sdk.ad.activity;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeLoadListener;
import com.fort.andJni.JniLib1729765002;

final class APIVideoADActivity$2 implements NativeLoadListener {
    APIVideoADActivity activity;

    APIVideoADActivity$2(APIVideoADActivity activity) {
        JniLib1729765002.cV(this, activity, 202);
    }

    @Override
    public final void onLoadStart(APINativeBase ad) {
        JniLib1729765002.cV(this, ad, 194);
    }

    @Override
    public final void onLoadSize(APINativeBase ad, int width, int size) {
        JniLib1729765002.cV(this, ad, width, size, 195);
    }

    @Override
    public final void onLoadData(APINativeBase ad, ClickInfo data) {
        JniLib1729765002.cV(this, ad, data, 196);
    }

    @Override
    public final void onLoadDataPrice(APINativeBase ad, ClickInfo data, double price) {
        JniLib1729765002.cV(this, ad, data, price, 197);
    }

    @Override
    public final void onLoadFail(APINativeBase ad, String error) {
        JniLib1729765002.cV(this, ad, error, 198);
    }

    @Override
    public final void onLoadEnd(APINativeBase ad) {
        JniLib1729765002.cV(this, ad, 199);
    }

    @Override
    public final void onLoadDataUpdate(APINativeBase ad, ClickInfo data, double price) {
        JniLib1729765002.cV(this, ad, data, price, 200);
    }

    @Override
    public final void onLoadCancel(APINativeBase ad) {
        JniLib1729765002.cV(this, ad, 201);
    }
}
