/*
 * Public entry point for a native ad: it is built with a placement id and a listener, loads
 * through the APBaseAD lifecycle, and then binds the loaded ad into an APAdNativeAdContainer.
 * bindAdToView checks the container and the view binder first. It records the container's hash so
 * that a repeat bind of the same container is skipped. It then splits the clickable views into
 * those inside the container, which go to the wrapped ad on the UI thread, and those outside it.
 * createVideoView and updateVideoState share the videoViews map, keyed by wrapped ad, so a state
 * reported for an ad reaches the video view made for it. The lifecycle overrides, error handling
 * and asset getters are each a single call into JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.nativ;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.APAdType;
import com.ap.android.trunk.sdk.ad.APBaseAD;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.ap.android.trunk.sdk.ad.base.nativ.APNativeViewBinder;
import com.ap.android.trunk.sdk.ad.base.nativ.AdNativeWrapBase;
import com.ap.android.trunk.sdk.ad.listener.APAdNativeListener;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * APN原生广告接口
 */
public class APAdNative extends APBaseAD {

    /**
     * Log tag used by the log calls in this class, built once at class load.
     */
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * Set once in the constructor; package code reads it through getListener because the field is
     * private.
     */
    private final APAdNativeListener listener;
    /**
     * Null until setViewBinder is called; bindAdToView refuses to bind while it is null or
     * invalid, and hands it to the wrapped ad before binding.
     */
    private APNativeViewBinder viewBinder;
    private boolean bound;
    /**
     * Together with bound, remembers the last container accepted by bindAdToView; -1 with bound
     * false means nothing has been accepted yet. The comparison uses hash values, not references.
     */
    private int boundContainerHash = -1;
    /**
     * One video view per wrapped ad, written by createVideoView and read by updateVideoState; the
     * AdNativeWrapBase object itself is the key.
     */
    private final Map<Object, APAdNativeVideoView> videoViews = new HashMap<>();

    private String placementId;

    /**
     * True when the host application is flagged debuggable; stays false when the static check
     * below throws.
     */
    private static boolean debuggable = false;

    static {
        try {
            // Tests the FLAG_DEBUGGABLE bit of the application flags; any Throwable is swallowed
            // so that class loading does not fail here.
            debuggable = (APCore.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Static accessor that gives code elsewhere in this package the private listener of a given
     * instance.
     */
    static APAdNativeListener getListener(APAdNative adNative) {
        return adNative.listener;
    }

    /**
     * Static bridge that lets package code trigger the inherited onAdEvent on a given instance.
     */
    static void notifyAdEvent(APAdNative adNative) {
        adNative.onAdEvent();
    }

    /**
     * The placement id goes to the base class with the fixed NATIVE type; the listener is kept for
     * callbacks.
     */
    public APAdNative(String placementId, APAdNativeListener listener) {
        super(placementId, APAdType.NATIVE);
        this.listener = listener;
    }

    /**
     * Must come before bindAdToView; calling it again replaces the binder that the next bind uses.
     */
    public void setViewBinder(APNativeViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public final APAdType getAdType() {
        return APAdType.NATIVE;
    }

    /**
     * Checks run in this order: null container, missing binder, invalid binder, binder views
     * outside the container. Each failure logs and returns before anything is marked bound. Once
     * past these checks, the container is recorded as bound before clickableViews is examined.
     */
    public void bindAdToView(APAdNativeAdContainer container, List<View> clickableViews) {
        if (container == null) {
            logError(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            return;
        }
        if (viewBinder == null) {
            logError(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            return;
        }
        if (!viewBinder.isValid()) {
            logError(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            return;
        }
        if (!viewBinder.isAllViewsInContainer(container)) {
            logError(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            return;
        }
        int contentHash = container.hashCode();
        LogUtils.d(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + contentHash + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + boundContainerHash);
        // Example: binding container A twice stores A's hash on the first call, so the second call
        // sees equal hashes with bound true and returns at once; binding container B afterwards
        // passes and replaces the stored hash.
        if (contentHash == boundContainerHash && bound) {
            return;
        }
        bound = true;
        boundContainerHash = contentHash;

        // An empty list ends the call after the container has been recorded, so nothing is bound,
        // and a retry with the same container returns early at the hash check.
        if (clickableViews.size() <= 0) {
            Log.e(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            return;
        }

        // Without a wrapped ad, the call ends here, but the container stays recorded as bound.
        if (getNativeAd() != null) {
            final List<View> valids = new ArrayList<>();
            for (View view : clickableViews) {
                // The container itself is not its own descendant, so passing the container as a
                // clickable view puts it on the outside-click path.
                if (!isDescendantOf(container, view)) {
                    // Views outside the container get their click handling from native code
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JniLib1729765002.cV(this, v, 779);
                        }
                    });
                } else {
                    valids.add(view);
                }
            }
            // Posting runs the bind on the container's UI thread; valids is filled completely
            // before posting.
            container.post(new Runnable() {
                @Override
                public void run() {
                    // If every clickable view was outside the container, nothing is handed to the
                    // wrapped ad.
                    if (valids.size() > 0) {
                        try {
                            // getNativeAd is read again when the runnable runs; the binder is set
                            // first, then the container and the views are bound, and any
                            // exception, including a null ad, is logged instead of thrown.
                            getNativeAd().setViewBinder(viewBinder);
                            getNativeAd().bindAdToView(container, valids);
                        } catch (Throwable e) {
                            LogUtils.e(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "", e);
                        }
                    }
                }
            });
        }
    }


    /**
     * Returns true only when view is a strict ancestor of target, found by climbing target's
     * parent chain; a null argument, or target equal to view, gives false. Example: for container
     * > layout > button, isDescendantOf(container, button) checks layout, then container, and
     * returns true.
     */
    private static boolean isDescendantOf(View view, View target) {
        if (target == null) {
            return false;
        }
        if (view == null) {
            return false;
        }
        for (ViewParent p = target.getParent(); p != null; p = p.getParent()) {
            if (p == view) {
                return true;
            }
        }
        return false;
    }

    // Maps the player state of a video ad to the public video state and notifies the video view listener
    static void updateVideoState(APAdNative adNative, AdNativeWrapBase ad, APAdNativeVideoView.VideoState state) {
        // Ads that are null or have no entry in videoViews are ignored; the null checks only log.
        if (ad == null) {
            LogUtils.e(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            return;
        }
        Map<Object, APAdNativeVideoView> videoViews = adNative.videoViews;
        if (videoViews == null) {
            LogUtils.e(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            return;
        }
        APAdNativeVideoView videoView = videoViews.get(ad);
        if (videoView != null) {
            APAdNativeVideoState videoState;
            // STARTED and PLAYING both map to playing, COMPLETED maps to stop, and any other state
            // takes the default value.
            switch (state) {
                case BUFFERING:
                    videoState = APAdNativeVideoState.APAdNativeVideoStateBuffering;
                    break;
                case STARTED:
                case PLAYING:
                    videoState = APAdNativeVideoState.APAdNativeVideoStatePlaying;
                    break;
                case PAUSED:
                    videoState = APAdNativeVideoState.APAdNativeVideoStatePause;
                    break;
                case COMPLETED:
                    videoState = APAdNativeVideoState.APAdNativeVideoStateStop;
                    break;
                case FAILED:
                    videoState = APAdNativeVideoState.APAdNativeVideoStateFailed;
                    break;
                default:
                    videoState = APAdNativeVideoState.APAdNativeVideoStateDefault;
                    break;
            }
            // The listener is a static field shared by all video views; when none is set, the
            // mapped state is dropped. On COMPLETED the listener gets the state change first and
            // the play-finish event second.
            if (APAdNativeVideoView.videoViewListener != null) {
                APAdNativeVideoView.videoViewListener.onAPAdNativeVideoViewDidChangeState(videoView, videoState);
                if (state == APAdNativeVideoView.VideoState.COMPLETED) {
                    APAdNativeVideoView.videoViewListener.onAPAdNativeVideoViewDidPlayFinish(videoView);
                }
            }
        }
    }

    // Creates the video view for a video ad, keyed by the ad
    static void createVideoView(APAdNative adNative, AdNativeWrapBase ad) {
        try {
            // Non-video ads get no entry, so updateVideoState later finds nothing for them; a
            // second call for the same ad replaces its view, and any failure while building the
            // view is swallowed.
            if (ad != null && ad.isVideoAdType()) {
                Map<Object, APAdNativeVideoView> videoViews = adNative.videoViews;
                if (videoViews != null) {
                    // The view is built with the application context from APCore.
                    videoViews.put(ad, new APAdNativeVideoView(APCore.getContext(), ad));
                }
            }
        } catch (Throwable ignored) {
        }
    }

    private void handleNativeAd(AdNativeWrapBase ad) {
        JniLib1729765002.cV(this, ad, 797);
    }

    private void dispatchVideoState(AdNativeWrapBase ad, APAdNativeVideoView.VideoState state) {
        JniLib1729765002.cV(this, ad, state, 798);
    }

    /**
     * The validation failures in bindAdToView report through this static method, which passes only
     * the message.
     */
    private static void logError(String message) {
        JniLib1729765002.cV(message, 799);
    }

    private boolean isVideoEnabled() {
        return JniLib1729765002.cZ(this, 800);
    }


    /**
     * bindAdToView calls this twice, once to decide whether to bind and once inside the posted
     * runnable, so the two calls can return different values.
     */
    private AdNativeWrapBase getNativeAd() {
        return (AdNativeWrapBase) JniLib1729765002.cL(this, 801);
    }

    /**
     * Lifecycle overrides from APBaseAD; every one is final except destroy.
     */
    @Override
    public final void handleError(int errorCode) {
        JniLib1729765002.cV(this, errorCode, 782);
    }

    @Override
    public final void onAdLoaded(APADIntegrationHandler handler, WrapADBase adBase) {
        JniLib1729765002.cV(this, handler, adBase, 783);
    }

    @Override
    public final void startLoad() {
        JniLib1729765002.cV(this, 784);
    }

    @Override
    public void destroy() {
        JniLib1729765002.cV(this, 785);
    }

    @Override
    public final void finishLoad() {
        JniLib1729765002.cV(this, 786);
    }

    /**
     * The asset getters cast whatever JniLib1729765002 returns to the declared type, so a value of
     * another type fails with ClassCastException. The icon and the screenshot are offered both as
     * a Drawable and as a URL string.
     */
    public String getAPAdActionText() {
        return (String) JniLib1729765002.cL(this, 787);
    }

    public String getAPAdDescription() {
        return (String) JniLib1729765002.cL(this, 788);
    }

    public Drawable getAPAdIcon() {
        return (Drawable) JniLib1729765002.cL(this, 789);
    }

    public String getAPAdIconUrl() {
        return (String) JniLib1729765002.cL(this, 790);
    }

    public Drawable getAPAdScreenshot() {
        return (Drawable) JniLib1729765002.cL(this, 791);
    }

    public String getAPAdScreenshotUrl() {
        return (String) JniLib1729765002.cL(this, 792);
    }

    public String getAPAdTitle() {
        return (String) JniLib1729765002.cL(this, 793);
    }

    public APAdNativeVideoView getAPAdVideo() {
        return (APAdNativeVideoView) JniLib1729765002.cL(this, 794);
    }

    /**
     * This is a plain public method, not an Activity callback, so the host must call it itself.
     */
    public void onResume() {
        JniLib1729765002.cV(this, 795);
    }

    public void setDeeplinkTipWithTitle(String title) {
        JniLib1729765002.cV(this, title, 796);
    }
}
