/*
 * A NativeLoadListener that holds an APIADVideoController and a second NativeLoadListener of the
 * same interface. Its constructor and each of its eight load callbacks (start, size, data, data
 * with price, fail, end, data update, cancel) pass their arguments, with their own fixed numbers,
 * to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.api;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeLoadListener;
import com.fort.andJni.JniLib1729765002;

final class APIADVideoController$1 implements NativeLoadListener {
    /**
     * Another listener of the same interface, kept next to the controller.
     */
    NativeLoadListener listener;
    APIADVideoController controller;

    APIADVideoController$1(APIADVideoController controller, NativeLoadListener listener) {
        JniLib1729765002.cV(this, controller, listener, 337);
    }

    @Override
    public final void onLoadStart(APINativeBase nativeAD) {
        JniLib1729765002.cV(this, nativeAD, 329);
    }

    @Override
    public final void onLoadSize(APINativeBase nativeAD, int width, int height) {
        // Carries the loaded ad's width and height as ints.
        JniLib1729765002.cV(this, nativeAD, width, height, 330);
    }

    @Override
    public final void onLoadData(APINativeBase nativeAD, ClickInfo clickInfo) {
        JniLib1729765002.cV(this, nativeAD, clickInfo, 331);
    }

    /**
     * Like onLoadData, plus the auction price as a double.
     */
    @Override
    public final void onLoadDataPrice(APINativeBase nativeAD, ClickInfo clickInfo, double sdkAuctionPrice) {
        JniLib1729765002.cV(this, nativeAD, clickInfo, sdkAuctionPrice, 332);
    }

    @Override
    public final void onLoadFail(APINativeBase nativeAD, String reason) {
        JniLib1729765002.cV(this, nativeAD, reason, 333);
    }

    @Override
    public final void onLoadEnd(APINativeBase nativeAD) {
        JniLib1729765002.cV(this, nativeAD, 334);
    }

    /**
     * Gets the same arguments as onLoadDataPrice, as a separate update callback.
     */
    @Override
    public final void onLoadDataUpdate(APINativeBase nativeAD, ClickInfo clickInfo, double sdkAuctionPrice) {
        JniLib1729765002.cV(this, nativeAD, clickInfo, sdkAuctionPrice, 335);
    }

    @Override
    public final void onLoadCancel(APINativeBase nativeAD) {
        JniLib1729765002.cV(this, nativeAD, 336);
    }
}
