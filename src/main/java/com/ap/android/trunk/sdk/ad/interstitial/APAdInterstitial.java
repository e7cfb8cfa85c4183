/*
 * Public interstitial ad: it registers with APBaseAD as INTERSTITIAL and keeps the app's listener.
 * It forwards loading, readiness, presenting, muting and deep-link titles to JniLib1729765002 with
 * a per-method integer. The static access$ methods let code outside the class read slotId, report
 * a message under status 51016, or fire a single listener event. Every listener notification first
 * checks for a null listener, so the app may pass null.
 */
package com.ap.android.trunk.sdk.ad.interstitial;

import android.app.Activity;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.APAdType;
import com.ap.android.trunk.sdk.ad.APBaseAD;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.ap.android.trunk.sdk.ad.listener.APAdInterstitialListener;
import com.fort.andJni.JniLib1729765002;

// Most of the logic lives in native code reached through JniLib1729765002.
public class APAdInterstitial extends APBaseAD {

    private boolean muted;

    private String deeplinkTitle;

    /**
     * Final and possibly null; each notify and access$ method checks it before calling.
     */
    private final APAdInterstitialListener listener;
    private boolean adReady = true;

    private boolean closed = false;

    /**
     * This and every other access$ method that takes only the interstitial and returns a String
     * returns slotId unchanged.
     */
    static String access$34300(APAdInterstitial interstitial) {
        return interstitial.slotId;
    }

    /**
     * Routes the message through dispatchWithMessage with the fixed status 51016, so the message
     * is still forwarded to the native call.
     */
    static void access$34400(APAdInterstitial interstitial, String message) {
        interstitial.dispatchWithMessage(51016, message);
    }

    static String access$34500(APAdInterstitial interstitial) {
        return interstitial.slotId;
    }

    static String access$34600(APAdInterstitial interstitial) {
        return interstitial.slotId;
    }

    static String access$34700(APAdInterstitial interstitial) {
        return interstitial.slotId;
    }

    static String access$34800(APAdInterstitial interstitial) {
        return interstitial.slotId;
    }

    static String access$34900(APAdInterstitial interstitial) {
        return interstitial.slotId;
    }

    static String access$35000(APAdInterstitial interstitial) {
        return interstitial.slotId;
    }

    static String access$35100(APAdInterstitial interstitial) {
        return interstitial.slotId;
    }

    static String access$35200(APAdInterstitial interstitial) {
        return interstitial.slotId;
    }

    static String access$35300(APAdInterstitial interstitial) {
        return interstitial.slotId;
    }

    static String access$35400(APAdInterstitial interstitial) {
        return interstitial.slotId;
    }

    static String access$35500(APAdInterstitial interstitial) {
        return interstitial.slotId;
    }

    static String access$35600(APAdInterstitial interstitial) {
        return interstitial.slotId;
    }

    static String access$35700(APAdInterstitial interstitial) {
        return interstitial.slotId;
    }

    /**
     * Passes the ad unit id and INTERSTITIAL to APBaseAD; the listener is stored as given, null
     * included.
     */
    public APAdInterstitial(String adUnitId, APAdInterstitialListener listener) {
        super(adUnitId, APAdType.INTERSTITIAL);
        this.listener = listener;
    }

    @Override
    public final APAdType getAdType() {
        return APAdType.INTERSTITIAL;
    }

    /**
     * markPresented runs before the null check, so the ad is marked presented even when no
     * listener is set.
     */
    private void notifyPresentSuccess() {
        markPresented();
        APAdInterstitialListener l = listener;
        if (l != null) {
            l.onApAdInterstitialPresentSuccess(APAdInterstitial.this);
        }
    }

    /**
     * The notify methods change no state; each only calls one listener method.
     */
    private void notifyClick() {
        APAdInterstitialListener l = listener;
        if (l != null) {
            l.onApAdInterstitialClick(APAdInterstitial.this);
        }
    }

    private void notifyDidPresentLanding() {
        APAdInterstitialListener l = listener;
        if (l != null) {
            l.onApAdInterstitialDidPresentLanding(APAdInterstitial.this);
        }
    }

    private void notifyDidDismissLanding() {
        APAdInterstitialListener l = listener;
        if (l != null) {
            l.onApAdInterstitialDidDismissLanding(APAdInterstitial.this);
        }
    }

    /**
     * Same steps as notifyPresentSuccess for callers outside the class: mark presented first, then
     * tell the listener if one is set.
     */
    static void access$35800(APAdInterstitial interstitial) {
        interstitial.markPresented();
        APAdInterstitialListener l = interstitial.listener;
        if (l != null) {
            l.onApAdInterstitialPresentSuccess(interstitial);
        }
    }

    static void access$35900(APAdInterstitial interstitial) {
        APAdInterstitialListener l = interstitial.listener;
        if (l != null) {
            l.onApAdInterstitialClick(interstitial);
        }
    }

    /**
     * The only method here that reports dismissal to the listener; no state is changed before it.
     */
    static void access$36000(APAdInterstitial interstitial) {
        APAdInterstitialListener l = interstitial.listener;
        if (l != null) {
            l.onAPAdInterstitialDismiss(interstitial);
        }
    }

    static void access$36100(APAdInterstitial interstitial) {
        APAdInterstitialListener l = interstitial.listener;
        if (l != null) {
            l.onApAdInterstitialDidPresentLanding(interstitial);
        }
    }

    static void access$36200(APAdInterstitial interstitial) {
        APAdInterstitialListener l = interstitial.listener;
        if (l != null) {
            l.onApAdInterstitialDidDismissLanding(interstitial);
        }
    }

    /**
     * Reports that the app is about to go to the background; like the other accessors, it is
     * skipped when the listener is null.
     */
    static void access$36300(APAdInterstitial interstitial) {
        APAdInterstitialListener l = interstitial.listener;
        if (l != null) {
            l.onApAdInterstitialApplicationWillEnterBackground(interstitial);
        }
    }

    /**
     * Overrides the base error hook; the status and the receiver go to the native call unchanged.
     */
    @Override
    public final void handleError(int status) {
        JniLib1729765002.cV(this, status, 701);
    }

    /**
     * Called by access$34400, which always passes status 51016.
     */
    private void dispatchWithMessage(int status, String message) {
        JniLib1729765002.cV(this, status, message, 711);
    }

    /**
     * The will-dismiss and will-present landing steps go to the native call, while the did-present
     * and did-dismiss steps go to the listener in Java.
     */
    private void dispatchWillDismissLanding() {
        JniLib1729765002.cV(this, 712);
    }

    private void dispatchWillPresentLanding() {
        JniLib1729765002.cV(this, 713);
    }

    @Override
    public final void onAdLoaded(APADIntegrationHandler mCacheADKey, final WrapADBase adData) {
        JniLib1729765002.cV(this, mCacheADKey, adData, 702);
    }

    /**
     * startLoad and finishLoad are base-class loading hooks, each forwarded with its own integer.
     */
    @Override
    public final void startLoad() {
        JniLib1729765002.cV(this, 703);
    }

    @Override
    public void destroy() {
        JniLib1729765002.cV(this, 704);
    }

    @Override
    public final void finishLoad() {
        JniLib1729765002.cV(this, 705);
    }

    /**
     * The result comes from the native boolean call cZ; this method reads no field, including
     * adReady or closed.
     */
    public boolean isReady() {
        return JniLib1729765002.cZ(this, 706);
    }

    /**
     * 加载广告
     */
    @Override
    public void load() {
        JniLib1729765002.cV(this, 707);
    }

    /**
     * The Activity to show the ad in is passed with the receiver to the native call.
     */
    public void presentWithActivity(Activity context) {
        JniLib1729765002.cV(this, context, 708);
    }

    /**
     * 为广告设置DeepLink提示文言
     *
     */
    public void setDeeplinkTipWithTitle(String title) {
        JniLib1729765002.cV(this, title, 709);
    }

    /**
     * 设置是否播放静音
     */
    public void setMute(boolean muted) {
        JniLib1729765002.cV(this, muted, 710);
    }
}
