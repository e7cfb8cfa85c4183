/*
 * Adapts a native-feed ad to the SDK's interstitial lifecycle by pairing AdInterstitialWrapBase
 * overrides with listeners for the native ad's fill, load, event and ad callbacks. Those four
 * listeners are static nested classes holding an explicit owner back-reference, while adListener
 * is an inner InterstitialCallback that reaches the adapter through its enclosing instance. The
 * adapter and the JniLib1729765002 side share adxNative, ready, exposed and slotId. Java-side
 * logic lives in three places: ExposureRunnable measures the shown view and reports render and
 * exposure, onLoadSize turns remaining-time updates into progress reports, and realIsReady reads
 * the ready flag.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ap.android.trunk.sdk.ad.interstitial.InterstitialCallback;
import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.APNativeFitListener;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeAdCallback;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeEventListener;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeLoadListener;
import com.ap.android.trunk.sdk.ad.platform.adx.fit.AdxNative;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

/**
 * Interstitial adapter for the ADX network. Most method bodies are dispatched to native code
 * through {@link JniLib1729765002}, which also sets the fields of this class and its listeners.
 */
public class AdxInterstitial extends AdInterstitialWrapBase {

    private String slotId;

    /**
     * Its instance initializer runs while AdxInterstitial's instance fields are initialized, after
     * the superclass constructor, so the dispatcher receives an adapter whose later-declared
     * fields such as adxNative are still null at that moment.
     */
    private final InterstitialCallback adListener = new InterstitialCallback() {
        {
            JniLib1729765002.cV(this, AdxInterstitial.this, 1065);
        }

        // Each override of this callback forwards its arguments unchanged together with this
        // listener instance, so no Java state changes here.
        @Override
        public final void onAdReady(ClickInfo clickInfo) {
            JniLib1729765002.cV(this, clickInfo, 1062);
        }

        @Override
        public final void onAdFailed(String message) {
            JniLib1729765002.cV(this, message, 1063);
        }

        @Override
        public final void onAdShown(ClickInfo clickInfo) {
            JniLib1729765002.cV(this, clickInfo, 1064);
        }

        @Override
        public final void bindCloseView(View view) {
            JniLib1729765002.cV(this, view, 1060);
        }

        @Override
        public final void bindClickViews(ViewGroup adContainer, List<View> views) {
            JniLib1729765002.cV(this, adContainer, views, 1061);
        }

        // Measures the rendered view and reports render and exposure with its bounds.
        final class ExposureRunnable implements Runnable {
            /**
             * Read by run but never assigned in Java, so it must be set through the constructor's
             * dispatcher call; a null view makes run throw NullPointerException on the first
             * getWidth.
             */
            View view;

            /**
             * The listener argument is passed on to the dispatcher only; the runnable reaches the
             * adapter through the outer chain, not through this parameter.
             */
            ExposureRunnable(InterstitialCallback listener, View view) {
                JniLib1729765002.cV(this, listener, view, 1059);
            }

            @Override
            public final void run() {

                // On Android getWidth and getHeight return 0 until the view has been laid out, so
                // running this before layout reports a 0x0 size.
                ClickInfo info = new ClickInfo();
                info.viewWidth = view.getWidth();
                info.viewHeight = view.getHeight();
                // The view's position is truncated, not rounded: a view at x=12.7, y=40.9 yields
                // touchCount 12 and touchDuration 40.
                info.touchDuration = (int)view.getY();
                info.touchCount = (int)view.getX();
                // The same ClickInfo object goes to the tracker, the render report and the
                // exposure callback, so all three see identical bounds; adxNative must be non-null
                // by now.
                AdxInterstitial.this.adxNative.getViewTracker().track(view, info);
                AdxInterstitial.this.reportAdRender(info);
                AdxInterstitial.this.callbackAdExposure(info);

                // Marking happens after both reports, so anything checking the native ad's
                // exposure state from inside those callbacks still sees it unmarked.
                AdxInterstitial.this.adxNative.markExposed();
            }
        }

    };

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        JniLib1729765002.cV(this, adSize, 1094);
    }

    @Override
    public void initSdk(String appId, String adKey, InitCallback callback) {
        JniLib1729765002.cV(this, appId, adKey, callback, 1095);
    }

    /**
     * Package-private so ExposureRunnable and the nested listeners can reach it through their
     * owner.
     */
    AdxNative adxNative;

    /**
     * Static rather than inner, so it holds the adapter only through the explicit owner field that
     * its constructor hands to the dispatcher.
     */
    static class AdxFitListener implements APNativeFitListener {

        AdxInterstitial owner;

        AdxFitListener(AdxInterstitial owner) {
            JniLib1729765002.cV(this, owner, 1007);
        }

        @Override
        public final void onAdFilled(APINativeBase apiNativeBase) {
            JniLib1729765002.cV(this, apiNativeBase, 1002);
        }

        @Override
        public final void onAdFillFailed(APINativeBase apiNativeBase, String s) {
            JniLib1729765002.cV(this, apiNativeBase, s, 1003);
        }

        @Override
        public final void onAdLoaded(APINativeBase apiNativeBase) {
            JniLib1729765002.cV(this, apiNativeBase, 1004);
        }

        @Override
        public final void onAdLoadFailed(APINativeBase apiNativeBase, String s) {
            JniLib1729765002.cV(this, apiNativeBase, s, 1005);
        }

        @Override
        public final void onAdServed(APINativeBase apiNativeBase) {
            JniLib1729765002.cV(this, apiNativeBase, 1006);
        }
    }

    /**
     * Same owner pattern as AdxFitListener; every callback, including the no-argument ones,
     * forwards this instance so the dispatcher can recover the owner.
     */
    static final class AdxNativeAdCallback implements NativeAdCallback {

        AdxInterstitial owner;

        AdxNativeAdCallback(AdxInterstitial owner) {
            JniLib1729765002.cV(this, owner, 1079);
        }

        @Override
        public final void onAdExpose() {
            JniLib1729765002.cV(this, 1066);
        }

        @Override
        public final void onAdReady(APINativeBase apiNativeBase) {
            JniLib1729765002.cV(this, apiNativeBase, 1067);
        }

        @Override
        public final void onAdError(String s) {
            JniLib1729765002.cV(this, s, 1068);
        }

        @Override
        public final void onAdEvent(String s, String s1) {
            JniLib1729765002.cV(this, s, s1, 1069);
        }

        @Override
        public final void onAdEventList(String s, List<String> list) {
            JniLib1729765002.cV(this, s, list, 1070);
        }

        @Override
        public final void onAdClose() {
            JniLib1729765002.cV(this, 1071);
        }

        @Override
        public final void onAdShown(APINativeBase apiNativeBase) {
            JniLib1729765002.cV(this, apiNativeBase, 1072);
        }

        @Override
        public final void onAdWarn(String s) {
            JniLib1729765002.cV(this, s, 1073);
        }

        @Override
        public final void onAdInfo(String s, String s1) {
            JniLib1729765002.cV(this, s, s1, 1074);
        }

        @Override
        public final void onAdInfoList(String s, List<String> list) {
            JniLib1729765002.cV(this, s, list, 1075);
        }

        @Override
        public final void onAdClicked(APINativeBase apiNativeBase) {
            JniLib1729765002.cV(this, apiNativeBase, 1076);
        }

        @Override
        public final void onAdNotice(String s) {
            JniLib1729765002.cV(this, s, 1077);
        }

        @Override
        public final void onAdDestroy(APINativeBase apiNativeBase) {
            JniLib1729765002.cV(this, apiNativeBase, 1078);
        }
    }

    /**
     * Price callbacks carry a double alongside the two strings and pass it through unchanged.
     */
    static final class AdxNativeEventListener implements NativeEventListener {

         AdxInterstitial owner;

        AdxNativeEventListener(AdxInterstitial owner) {
            JniLib1729765002.cV(this, owner, 1093);
        }

        @Override
        public final void onAdLoaded(APINativeBase apiNativeBase) {
            JniLib1729765002.cV(this, apiNativeBase, 1088);
        }

        @Override
        public final void onAdShow(String s, String s1) {
            JniLib1729765002.cV(this, s, s1, 1089);
        }

        @Override
        public final void onAdShowPrice(String s, String s1, double v) {
            JniLib1729765002.cV(this, s, s1, v, 1090);
        }

        @Override
        public final void onAdClick(String s, String s1) {
            JniLib1729765002.cV(this, s, s1, 1091);
        }

        @Override
        public final void onAdClickPrice(String s, String s1, double v) {
            JniLib1729765002.cV(this, s, s1, v, 1092);
        }
    }

    /**
     * Apart from onLoadSize, each method forwards its arguments with this instance.
     */
    static final class AdxNativeLoadListener implements NativeLoadListener {

         AdxInterstitial owner;

        AdxNativeLoadListener(AdxInterstitial owner) {
            JniLib1729765002.cV(this, owner, 1087);
        }

        @Override
        public final void onLoadStart(APINativeBase apiNativeBase) {
            JniLib1729765002.cV(this, apiNativeBase, 1080);
        }

        @Override
        public final void onLoadData(APINativeBase apiNativeBase, ClickInfo clickInfo) {
            JniLib1729765002.cV(this, apiNativeBase, clickInfo, 1081);
        }

        @Override
        public final void onLoadDataPrice(APINativeBase apiNativeBase, ClickInfo clickInfo, double v) {
            JniLib1729765002.cV(this, apiNativeBase, clickInfo, v, 1082);
        }

        @Override
        public final void onLoadFail(APINativeBase apiNativeBase, String s) {
            JniLib1729765002.cV(this, apiNativeBase, s, 1083);
        }

        @Override
        public final void onLoadEnd(APINativeBase apiNativeBase) {
            JniLib1729765002.cV(this, apiNativeBase, 1084);
        }

        @Override
        public final void onLoadDataUpdate(APINativeBase apiNativeBase, ClickInfo clickInfo, double v) {
            JniLib1729765002.cV(this, apiNativeBase, clickInfo, v, 1085);
        }

        @Override
        public final void onLoadCancel(APINativeBase apiNativeBase) {
            JniLib1729765002.cV(this, apiNativeBase, 1086);
        }

        // Reports video progress when the remaining time hits one of the configured percentage points.
        @Override
        public final void onLoadSize(APINativeBase apiNativeBase, int total, int remaining) {
            // A report fires only on an exact match of remaining time. With total 30 and point 50,
            // 30*0.5=15 gives 30-15=15; with point 25, 7.5 truncates to 7 and the target is 23. A
            // skipped value misses its point, a duplicate point reports twice, an empty list
            // reports nothing and a null list or owner throws NullPointerException.
            for (int progress: owner.videoPlayProgressReportPoints) {
                if(total - (int) (total * (progress / 100.f)) == remaining){
                    // Passes the remaining count, not the percentage, with null as the first
                    // argument.
                    owner.reportAdVideoProgress(null, remaining);
                }
            }
        }
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1097);
    }

    /**
     * No Java code assigns it, so it stays false until set from the dispatcher side.
     */
    private boolean ready;

    private boolean exposed;

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1098);
    }

    @Override
    public boolean realIsReady() {
        return ready;
    }

    @Override
    public boolean isVideo() {
        return JniLib1729765002.cZ(this, 1096);
    }


}
