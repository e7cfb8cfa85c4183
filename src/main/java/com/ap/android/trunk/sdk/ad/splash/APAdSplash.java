/*
 * Drives one splash ad placement for the host app by extending APBaseAD and overriding its load,
 * error and destroy hooks. It holds the optional listener and the display settings: skip view,
 * bottom view, background and show time. The constructor rejects blocked devices and a missing app
 * ID through handleError before anything else runs. Package-level static access$ methods let the
 * display Runnable and event classes read the tag and interval, apply settings to a SplashView and
 * raise listener callbacks, each skipping a null listener. After a successful present, activity
 * lifecycle callbacks are registered on the Application and a detach watcher on the SplashView.
 */
package com.ap.android.trunk.sdk.ad.splash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.APAdType;
import com.ap.android.trunk.sdk.ad.APBaseAD;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.ap.android.trunk.sdk.ad.listener.APAdSplashListener;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.BlockedDeviceChecker;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.ViewUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

/**
 * 开屏广告
 */
public class APAdSplash extends APBaseAD {
    private static final int MAX_LOAD_RETRIES = 3;
    private static final int MAX_SHOW_RETRIES = 5;
    private final double maxLoadInterval = 3000;
    private final boolean autoDismiss = false;
    /**
     * May be null; every path in this class that raises a callback checks it first.
     */
    private final APAdSplashListener listener;
    /**
     * Registered only by registerLifecycleCallbacks once a present succeeds; of its methods only
     * created, save-instance-state and destroyed do any work, and the other four are empty.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        {
            JniLib1729765002.cV(this, APAdSplash.this, 2298);
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            JniLib1729765002.cV(this, activity, savedInstanceState, 2295);
        }

        @Override
        public final void onActivityStarted(Activity activity) {

        }

        @Override
        public final void onActivityResumed(Activity activity) {

        }

        @Override
        public final void onActivityPaused(Activity activity) {

        }

        @Override
        public final void onActivityStopped(Activity activity) {

        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            JniLib1729765002.cV(this, activity, outState, 2297);
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            JniLib1729765002.cV(this, activity, 2296);
        }
    };
    /**
     * -1 until set; other classes read it through access$34500.
     */
    private int showInterval = -1;
    private boolean isPresentRequested = false;
    private boolean isRendered = false;
    private boolean isDismissed = false;
    private boolean isLandscape = false;
    private boolean presented = false;
    /**
     * -1 means no show time was configured, in which case access$37200 leaves the SplashView's own
     * value.
     */
    int showTime = -1;
    private String deeplinkTitle;
    /**
     * -1 means no colour; Android's opaque white is also -1 as an int, so that exact colour cannot
     * be told apart from unset.
     */
    int backgroundColor = -1;
    Bitmap backgroundBitmap;
    View skipView;
    FrameLayout.LayoutParams skipViewParams;
    View bottomLayoutView;
    /**
     * Height in pixels reserved for bottomLayoutView; it is subtracted from the SplashView's
     * usable height.
     */
    int bottomViewHeight;
    /**
     * The host view group; APAdSplash$1 clears it, checks its visibility and height, and adds the
     * SplashView to it.
     */
    ViewGroup splashContainer;
    /**
     * Created fresh by APAdSplash$1 on each display run and read by access$37500 when it attaches
     * the detach watcher.
     */
    SplashView splashView;

    /**
     * These access$ methods give other classes in the package the tag for logging and, further
     * down, the show interval.
     */
    static String access$34300(APAdSplash splash) {
        return splash.tag;
    }

    static String access$34400(APAdSplash splash) {
        return splash.tag;
    }

    static int access$34500(APAdSplash splash) {
        return splash.showInterval;
    }

    static String access$34600(APAdSplash splash) {
        return splash.tag;
    }

    static String access$35700(APAdSplash splash) {
        return splash.tag;
    }

    static String access$35800(APAdSplash splash) {
        return splash.tag;
    }

    static String access$35900(APAdSplash splash) {
        return splash.tag;
    }

    static String access$36000(APAdSplash splash) {
        return splash.tag;
    }

    static String access$36100(APAdSplash splash) {
        return splash.tag;
    }

    static String access$36200(APAdSplash splash) {
        return splash.tag;
    }

    static String access$36300(APAdSplash splash) {
        return splash.tag;
    }

    static String access$36400(APAdSplash splash) {
        return splash.tag;
    }

    static String access$36500(APAdSplash splash) {
        return splash.tag;
    }

    static String access$36600(APAdSplash splash) {
        return splash.tag;
    }

    static String access$36700(APAdSplash splash) {
        return splash.tag;
    }

    public APAdSplash(String placementId, APAdSplashListener listener) {
        super(placementId, APAdType.SPLASH);
        this.listener = listener;

        // Blocking is checked before the app ID, so a blocked device reports 59805 even when the
        // ID is also empty; on either error isLandscape stays false.
        if (BlockedDeviceChecker.isBlockingEnabled()) {
            handleError(59805);
        } else if (CoreUtils.isEmpty(APCore.getAppID())) {
            handleError(59992);
        } else {
            // Orientation is read once here, so later rotations are not reflected in isLandscape.
            isLandscape = CoreUtils.isPhoneInLandscape(APCore.getContext());
        }
    }

    @Deprecated
    public View getSplashView() {
        return (View) JniLib1729765002.cL(this, 2305);
    }

    @Override
    public final void handleError(int errorCode) {
        JniLib1729765002.cV(this, errorCode, 2299);
    }

    @Override
    public final void handleLoaded(final APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 2300);
    }

    @Override
    public final void onAdLoaded(APADIntegrationHandler handler, WrapADBase base) {
        JniLib1729765002.cV(this, handler, base, 2301);
    }

    @Override
    public final APAdType getAdType() {
        // Fixed as SPLASH, matching the type given to the superclass constructor.
        return APAdType.SPLASH;
    }

    /**
     * Give package classes the application-wide context from APCore.
     */
    static Context access$36900() {
        return APCore.getContext();
    }

    static Context access$37100() {
        return APCore.getContext();
    }

    // 将开屏的自定义配置应用到视图上
    static void access$37200(APAdSplash splash, SplashView view) {
        // The bitmap is applied before the colour, so when both are set the colour call comes
        // last.
        Bitmap backgroundBitmap = splash.backgroundBitmap;
        if (backgroundBitmap != null) {
            view.setSplashBackgroundColor(backgroundBitmap);
        }
        int backgroundColor = splash.backgroundColor;
        if (backgroundColor != -1) {
            view.setSplashBackgroundColor(backgroundColor);
        }
        View skipView = splash.skipView;
        if (skipView != null) {
            ViewUtils.showView(skipView);
            view.setSkipView(splash.skipView);
        }
        FrameLayout.LayoutParams skipViewParams = splash.skipViewParams;
        if (skipViewParams != null) {
            view.setSkipViewPosition(skipViewParams);
        }
        View bottomLayoutView = splash.bottomLayoutView;
        if (bottomLayoutView != null) {
            // Detaching from any current parent is needed because Android throws when a view that
            // already has a parent is added elsewhere.
            CoreUtils.removeSelfFromParent(bottomLayoutView);
            View bottomView = splash.bottomLayoutView;
            int bottomViewHeight = splash.bottomViewHeight;
            view.bottomHeight = bottomViewHeight;
            // The bottom view starts GONE inside the SplashView. containerHeight is reduced here,
            // but APAdSplash$1 later resets it from the container's real height and subtracts
            // bottomHeight itself.
            bottomView.setVisibility(View.GONE);
            view.bottomView = bottomView;
            view.hasBottomView = true;
            view.containerHeight -= (float) bottomViewHeight;
            view.addView(bottomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bottomViewHeight));
        }
        int showTime = splash.showTime;
        if (showTime != -1) {
            view.setShowTime(showTime);
        }
    }

    /**
     * Relays the remaining countdown to the listener, with the same behaviour as
     * notifyPresentTimeLeft.
     */
    static void access$37300(APAdSplash splash, long millisUntilFinished) {
        APAdSplashListener temp = splash.listener;
        if (temp != null) {
            temp.onAPAdSplashPresentTimeLeft(millisUntilFinished);
        }
    }

    static void access$37400(APAdSplash splash) {
        APAdSplashListener temp = splash.listener;
        if (temp != null) {
            temp.onAPAdSplashRenderSuccess(splash);
        }
    }

    /**
     * On a successful present the listener is told first, then lifecycle callbacks are registered
     * and, if a SplashView exists, a detach watcher is attached to it. Each call adds a new
     * watcher, so repeated calls stack them.
     */
    static void access$37500(APAdSplash splash) {
        APAdSplashListener temp = splash.listener;
        if (temp != null) {
            temp.onAPAdSplashPresentSuccess(splash);
        }
        splash.registerLifecycleCallbacks();
        SplashView view = splash.splashView;
        if (view != null) {
            view.addOnAttachStateChangeListener(new APAdSplash$2(splash));
        }
    }

    static void access$37600(APAdSplash splash) {
        APAdSplashListener temp = splash.listener;
        if (temp != null) {
            temp.onAPAdSplashClick(splash);
        }
    }

    static void access$37700(APAdSplash splash) {
        APAdSplashListener temp = splash.listener;
        if (temp != null) {
            temp.onAPAdSplashDismiss(splash);
        }
    }

    static void access$37800(APAdSplash splash) {
        APAdSplashListener temp = splash.listener;
        if (temp != null) {
            temp.onAPAdSplashDidPresentLanding(splash);
        }
    }

    static void access$37900(APAdSplash splash) {
        APAdSplashListener temp = splash.listener;
        if (temp != null) {
            temp.onAPAdSplashDidDismissLanding(splash);
        }
    }

    static void access$38000(APAdSplash splash) {
        APAdSplashListener temp = splash.listener;
        if (temp != null) {
            temp.onAPAdSplashApplicationWillEnterBackground(splash);
        }
    }

    @Override
    public final void startLoad() {
        JniLib1729765002.cV(this, 2302);
    }

    @Override
    public final void finishLoad() {
        JniLib1729765002.cV(this, 2304);
    }

    @Override
    public void destroy() {
        JniLib1729765002.cV(this, 2303);
    }

    private boolean isPresented() {
        return presented;
    }

    public void loadAndPresentWithViewContainer(final ViewGroup container) {
        JniLib1729765002.cV(this, container, 2306);
    }

    public void presentWithViewContainer(final ViewGroup container) {
        JniLib1729765002.cV(this, container, 2307);
    }

    public void setSplashCloseButtonView(View skipView) {
        JniLib1729765002.cV(this, skipView, 2311);
    }

    public void setSplashCloseButtonPosition(FrameLayout.LayoutParams params) {
        JniLib1729765002.cV(this, params, 2310);
    }

    /**
     * Both background-colour setters are empty, so calling them changes nothing; backgroundColor
     * and backgroundBitmap are read only by access$37200.
     */
    @Deprecated
    public void setSplashBackgroundColor(final int backgroundColor) {

    }

    @Deprecated
    public void setSplashBackgroundColor(final Bitmap backgroundBitmap) {

    }

    public void setDeeplinkTipWithTitle(String deeplinkTitle) {
        JniLib1729765002.cV(this, deeplinkTitle, 2308);
    }

    public void setSplashBottomLayoutView(View layoutView, boolean adjustsRatio) {
        JniLib1729765002.cV(this, layoutView, adjustsRatio, 2309);
    }

    public boolean setSplashShowInterval(int showInterval) {
        return JniLib1729765002.cZ(this, showInterval, 2313);
    }

    public boolean setSplashMaxLoadInterval(double maxLoadInterval) {
        return JniLib1729765002.cZ(this, maxLoadInterval, 2312);
    }

    private void startCountdown() {
        JniLib1729765002.cV(this, 2314);
    }

    private void stopCountdown() {
        JniLib1729765002.cV(this, 2315);
    }

    private void setupSplashView(final SplashView splashView) {
        JniLib1729765002.cV(this, splashView, 2316);
    }

    private void setSplashTimeout(int timeout) {
        JniLib1729765002.cV(this, timeout, 2317);
    }

    private void handleIntegration(final APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 2318);
    }

    /**
     * APAdSplash$1 calls this with 51011 when the container is hidden or too short.
     */
    final void reportError(int errorCode) {
        JniLib1729765002.cV(this, errorCode, 2319);
    }

    private void eventSkipAd(String from) {
        JniLib1729765002.cV(this, from, 2320);
    }

    private String getSplashLargeImageUrl() {
        return (String) JniLib1729765002.cL(this, 2321);
    }

    private static boolean isSplashEnabled() {
        return JniLib1729765002.cZ(2322);
    }

    /**
     * Same null-guarded relay as access$37300, for use inside the class.
     */
    private void notifyPresentTimeLeft(long millisUntilFinished) {
        if (listener != null) {
            listener.onAPAdSplashPresentTimeLeft(millisUntilFinished);
        }
    }

    private void onSplashClosed() {
        JniLib1729765002.cV(this, 2327);
    }

    private void internalLoad() {
        JniLib1729765002.cV(this, 2323);
    }

    private void prepareSplash() {
        JniLib1729765002.cV(this, 2324);
    }

    private void showSplash() {
        JniLib1729765002.cV(this, 2325);
    }

    private Activity getCurrentActivity() {
        return (Activity) JniLib1729765002.cL(this, 2326);
    }

    private void notifyDismiss() {
        JniLib1729765002.cV(this, 2328);
    }

    /**
     * Registers only when this ad is not destroyed and the current activity exists and is not
     * destroyed. The callbacks go on the Application taken from APCore's context, so they see
     * every activity of the app, not just the host.
     */
    private void registerLifecycleCallbacks() {
        try {
            Activity activity = getCurrentActivity();
            if (!isDestroyed() && activity != null && !activity.isDestroyed()) {
                ((Application) APCore.getContext().getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        } catch (Throwable e) {
            // Any failure, including an application context that is not an Application, is logged
            // as a warning and not rethrown.
            LogUtils.w(tag, StringHelper.bytesToString(new byte[]{},
                    new byte[]{}), e);
        }
    }

    private void resetState() {
        JniLib1729765002.cV(this, 2329);
    }

    /**
     * Removes the same lifecycleCallbacks instance registered above; failures are logged, not
     * thrown, so cleanup cannot abort the caller.
     */
    private void unregisterLifecycleCallbacks() {
        if (lifecycleCallbacks != null) {
            try {
                ((Application) APCore.getContext().getApplicationContext()).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            } catch (Throwable e) {
                LogUtils.w(tag, StringHelper.bytesToString(new byte[]{},
                        new byte[]{}), e);
            }
        }
    }

    private void onSplashRemoved() {
        JniLib1729765002.cV(this, 2330);
    }
}
