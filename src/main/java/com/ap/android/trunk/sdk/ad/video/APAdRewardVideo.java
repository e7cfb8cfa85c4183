/*
 * Reward video ad for one placement id, built on APBaseAD with type REWARD_VIDEO. Loading,
 * presenting, muting, the deeplink tip, readiness, error handling and destroy all pass through
 * JniLib1729765002 with their own keys, 2492 to 2501. The private notify helpers forward events to
 * the listener given at construction and do nothing when it is null.
 */
package com.ap.android.trunk.sdk.ad.video;

import android.app.Activity;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.APAdType;
import com.ap.android.trunk.sdk.ad.APBaseAD;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.ap.android.trunk.sdk.ad.listener.APAdRewardVideoListener;
import com.fort.andJni.JniLib1729765002;

public class APAdRewardVideo extends APBaseAD {

    /**
     * The listener may be null; each notify helper checks it before calling.
     */
    private final APAdRewardVideoListener listener;
    /**
     * Starts false. isReady takes its answer from cZ rather than reading this field in Java.
     */
    private boolean ready = false;
    private boolean muted;           // default = false
    private String deeplinkTip;

    public APAdRewardVideo(String pid, APAdRewardVideoListener listener) {
        super(pid, APAdType.REWARD_VIDEO);
        this.listener = listener;
    }

    public boolean isReady() {
        return JniLib1729765002.cZ(this, 2497);
    }

    @Override
    public final APAdType getAdType() {
        // This returns the same constant the constructor passed to super, so the type cannot drift
        // from the one given at construction.
        return APAdType.REWARD_VIDEO;
    }

    public void presentWithViewContainer(Activity topActivity) {
        JniLib1729765002.cV(this, topActivity, 2498);
    }

    public void setDeeplinkTipWithTitle(String deepLinkTitle) {
        JniLib1729765002.cV(this, deepLinkTitle, 2499);
    }

    public void setMute(boolean mute) {
        JniLib1729765002.cV(this, mute, 2500);
    }

    private void notifyPresentSuccess() {
        // markPresented runs first, so the base state is updated even with a null listener and
        // before any listener code runs.
        markPresented();
        if (listener != null) {
            listener.onAPAdRewardVideoPresentSuccess(this);
        }
    }

    private void notifyClick() {
        if (listener != null) {
            listener.onAPAdRewardVideoClick(this);
        }
    }

    private void notifyPlayComplete() {
        if (listener != null) {
            listener.onAPAdRewardVideoDidPlayComplete(this);
        }
    }

    private void notifyDismiss() {
        if (listener != null) {
            listener.onAPAdRewardVideoDismiss(this);
        }
    }

    private void reportEvent(int category, String label) {
        JniLib1729765002.cV(this, category, label, 2501);
    }

    @Override
    public final void handleError(final int errCode) {
        JniLib1729765002.cV(this, errCode, 2492);
    }

    @Override
    public void destroy() {
        JniLib1729765002.cV(this, 2495);
    }

    @Override
    public final void startLoad() {
        JniLib1729765002.cV(this, 2494);
    }

    @Override
    public final void onAdLoaded(APADIntegrationHandler handler, WrapADBase wrap) {
        JniLib1729765002.cV(this, handler, wrap, 2493);
    }

    @Override
    public final void finishLoad() {
        JniLib1729765002.cV(this, 2496);
    }
}
