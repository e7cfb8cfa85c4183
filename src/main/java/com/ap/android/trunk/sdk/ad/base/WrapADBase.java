/*
 * Base class for one ad network integration. A subclass supplies initSdk, createNetworkAd and
 * loadNetworkAd, and may override onDestroy and showNetworkAd. This class provides the
 * AdController operations plus callback and report methods for load, fill, exposure, click,
 * landing-page, deep-link, download, install and video events. Nearly every method hands itself,
 * its arguments and a fixed integer to JniLib1729765002: cV where nothing is returned, cL for an
 * object and cZ for a boolean. AdPlatformConfig.createAdInstance builds instances reflectively and
 * calls setPlatformName and setDynamicConfig right after construction. The static initedNetworks
 * set is shared by every instance.
 */
package com.ap.android.trunk.sdk.ad.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.base.DynamicConfig;
import com.fort.andJni.JniLib1729765002;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WrapADBase<T extends AdEventListener> implements AdController<T> {

    /**
     * Lifecycle flags. Of these, only isDestroyed is read in Java, through isDestroyed(), and none
     * is assigned by Java code in this class.
     */
    private boolean isInitSuccess;
    private boolean isDestroyed;
    private boolean isLoadFiled;
    private boolean isConstructFailure;
    private boolean isClicked;

    /**
     * Static and concurrent, so it is shared by all WrapADBase instances of every subclass and may
     * be updated from several threads. ConcurrentSkipListSet keeps the strings sorted and throws
     * NullPointerException on a null element.
     */
    private static final Set<String> initedNetworks = new ConcurrentSkipListSet<>();

    /**
     * Log tag used by logI, logD, logW and logE; it is public, so a subclass or caller can assign
     * it.
     */
    public String TAG;
    /**
     * Public, yet setDeepLinkTips goes through JniLib1729765002 instead of writing this field
     * directly.
     */
    public String deepLinkTips;

    private String placementId;
    private String platformName;
    private Context context;
    protected String appRunningStateMonitorKey;
    protected long mRenderStartTime;

    /**
     * Set by setDynamicConfig, which AdPlatformConfig.createAdInstance calls right after
     * instantiating the subclass.
     */
    private DynamicConfig mDynamicConfig;

    public void setDynamicConfig(DynamicConfig dynamicConfig) {
        mDynamicConfig = dynamicConfig;
    }

    /**
     * Returns the field directly, while setPlatformName goes through JniLib1729765002, so the
     * value read back depends on that call.
     */
    public String getPlatformName() {
        return platformName;
    }

    public T getListener() {
        return listener;
    }

    public APADIntegrationHandler getIntegrationHandler() {
        return integrationHandler;
    }

    /**
     * Writes the field directly, but getPlacementId reads through JniLib1729765002.cL instead of
     * returning this field.
     */
    protected void setPlacementId(String placementId) {
        this.placementId = placementId;
    }


    /**
     * Public mutable array: any code holding this object reads and can change the same array
     * instance.
     */
    public int[] videoPlayProgressReportPoints;
    /**
     * A WeakReference does not keep the Activity alive; once the Activity is collected the
     * reference yields null, and any reader must handle that.
     */
    private WeakReference<Activity> activityRef;

    private APADIntegrationHandler integrationHandler;
    private T listener;

    public Context getContext() {
        return context;
    }

    public boolean isDestroyed() {
        return isDestroyed;
    }

    /**
     * AtomicBoolean lets a flag be tested and set in one step; for example, compareAndSet(false,
     * true) succeeds for only one of several racing threads.
     */
    private AtomicBoolean successCalled;
    private AtomicBoolean exposureCalled;

    // The bodies of the following members are implemented in native code.
    public WrapADBase() {
        JniLib1729765002.cV(this, 568);
    }

    /**
     * Each log helper formats with String.format before passing the text to LogUtils under TAG;
     * for example, logI("loaded %s in %d ms", "banner", 120) logs "loaded banner in 120 ms". A
     * literal percent sign must be written %%, and a format that does not match its arguments
     * throws IllegalFormatException.
     */
    public void logI(String format, Object... args) {
        LogUtils.i(TAG, String.format(format, args));
    }

    public void logD(String format, Object... args) {
        LogUtils.d(TAG, String.format(format, args));
    }

    public void logW(String format, Object... args) {
        LogUtils.w(TAG, String.format(format, args));
    }

    public void logE(String format, Object... args) {
        LogUtils.e(TAG, String.format(format, args));
    }

    /**
     * Unlike the protected two-argument callbackAdClicked, this routes through
     * callbackAdClickedAndReportClickType with the click type fixed at 1.
     */
    public void callbackAdClicked(ClickInfo clickInfo) {
        callbackAdClickedAndReportClickType(clickInfo, 1);
    }

    private void doInitStuff(APADIntegrationHandler handler, AdSize adSize) {
        JniLib1729765002.cV(this, handler, adSize, 569);
    }

    private void generateAppRunningStateMonitorKey() {
        JniLib1729765002.cV(this, 570);
    }

    private void unregisterAppRunningStateMonitorIfAdAlreadyDestroyed() {
        JniLib1729765002.cV(this, 571);
    }

    /**
     * Protected overload that subclasses can call with their own click type; clickInfo and
     * clickType are forwarded unchanged.
     */
    protected void callbackAdClicked(ClickInfo clickInfo, int clickType) {
        JniLib1729765002.cV(this, clickInfo, clickType, 496);
    }

    public void callbackAdClickedAndReportClickType(ClickInfo clickInfo, int clickType) {
        JniLib1729765002.cV(this, clickInfo, clickType, 497);
    }

    public void callbackAdClose(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 498);
    }

    public void callbackAdCloseLandingPage(String url, List<String> trackingUrls) {
        JniLib1729765002.cV(this, url, trackingUrls, 499);
    }

    protected void callbackAdConstructObjectComplete() {
        JniLib1729765002.cV(this, 500);
    }

    protected void callbackAdConstructObjectFailed(String message) {
        JniLib1729765002.cV(this, message, 501);
    }

    public void callbackAdExposure(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 502);
    }

    public void callbackAdExposureFailed(String message) {
        JniLib1729765002.cV(this, message, 503);
    }

    public void callbackAdFill(APIBaseAD ad) {
        JniLib1729765002.cV(this, ad, 504);
    }

    public void callbackAdLoadSuccess(APIBaseAD ad) {
        JniLib1729765002.cV(this, ad, 505);
    }

    public void callbackAdOpenLandingPage(String url, List<String> trackingUrls) {
        JniLib1729765002.cV(this, url, trackingUrls, 506);
    }

    public void callbackAdRequestOrLoadFailed(APIBaseAD ad, String message, boolean isRequestFailure) {
        JniLib1729765002.cV(this, ad, message, isRequestFailure, 507);
    }

    public void callbackApplicationWillEnterBackground() {
        JniLib1729765002.cV(this, 508);
    }

    public void callbackThirdAdFillAndLoadSuccess(APIBaseAD ad) {
        JniLib1729765002.cV(this, ad, 509);
    }

    public void callbackThirdAdFillAndStartLoad(APIBaseAD ad) {
        JniLib1729765002.cV(this, ad, 510);
    }

    /**
     * Takes the integration handler, the AdSize and the listener of type T together.
     * getIntegrationHandler and getListener return the fields of those types, which no Java code
     * here assigns.
     */
    public void constructObject(APADIntegrationHandler handler, AdSize adSize, T listener) {
        JniLib1729765002.cV(this, handler, adSize, listener, 511);
    }

    /**
     * Subclass hook that builds the network's ad object for the given size. Because it may throw
     * any Exception, its caller must catch or propagate checked exceptions.
     */
    protected abstract void createNetworkAd(AdSize adSize) throws Exception;

    @Override
    public void destroy() {
        JniLib1729765002.cV(this, 512);
    }

    /**
     * The result of cL is cast to Activity, so a non-Activity value would throw ClassCastException
     * here; getPlacementId, getSlotId and getViewInfo cast the same way.
     */
    public Activity getActivity() {
        return (Activity) JniLib1729765002.cL(this, 513);
    }

    public String getPlacementId() {
        return (String) JniLib1729765002.cL(this, 514);
    }

    public String getSlotId() {
        return (String) JniLib1729765002.cL(this, 515);
    }

    public ClickInfo getViewInfo(View view) {
        return (ClickInfo) JniLib1729765002.cL(this, view, 516);
    }

    protected void handlerAdClickByMistake(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 517);
    }

    /**
     * Subclass hook that receives the app id, the slot id and an InitCallback, through which the
     * outcome is reported as onInitSuccess() or onInitFailed(msg).
     */
    protected abstract void initSdk(String appId, String slotId, InitCallback callback);

    public boolean isSdkAvailable(String className) {
        return JniLib1729765002.cZ(this, className, 518);
    }

    @Override
    public void loadAd() {
        JniLib1729765002.cV(this, 519);
    }

    /**
     * Subclass hook for the network's load request; like createNetworkAd, it may throw any
     * Exception.
     */
    protected abstract void loadNetworkAd() throws Exception;

    /**
     * Overridable; an override that does not call super.onDestroy() skips this class's call into
     * JniLib1729765002, and it may throw any Exception.
     */
    protected void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 520);
    }

    protected void printStackTrace(Throwable throwable) {
        JniLib1729765002.cV(this, throwable, 521);
    }

    protected void registerAppRunningStateMonitor(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 522);
    }

    protected void reportAdClickByMistake(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 523);
    }

    public void reportAdClose(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 524);
    }

    protected void reportAdCloseAppStore(String url) {
        JniLib1729765002.cV(this, url, 525);
    }

    public void reportAdDeeplinkBegin(String deeplink) {
        JniLib1729765002.cV(this, deeplink, 526);
    }

    public void reportAdDeeplinkFailed(String deeplink) {
        JniLib1729765002.cV(this, deeplink, 527);
    }

    public void reportAdDeeplinkSuccess(String deeplink) {
        JniLib1729765002.cV(this, deeplink, 528);
    }

    public void reportAdDeeplinkUnable(String deeplink) {
        JniLib1729765002.cV(this, deeplink, 529);
    }

    protected void reportAdDisengage(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 530);
    }

    public void reportAdDownloadComplete(String downloadUrl, String packageName) {
        JniLib1729765002.cV(this, downloadUrl, packageName, 531);
    }

    public void reportAdDownloadFailed(String downloadUrl, String packageName) {
        JniLib1729765002.cV(this, downloadUrl, packageName, 532);
    }

    /**
     * progress is a double passed through unchanged; the resume, video pause, video progress and
     * video resume reports take the same type.
     */
    public void reportAdDownloadPause(String downloadUrl, String packageName, double progress) {
        JniLib1729765002.cV(this, downloadUrl, packageName, progress, 533);
    }

    public void reportAdDownloadResume(String downloadUrl, String packageName, double progress) {
        JniLib1729765002.cV(this, downloadUrl, packageName, progress, 534);
    }

    public void reportAdDownloadStart(String downloadUrl, String packageName) {
        JniLib1729765002.cV(this, downloadUrl, packageName, 535);
    }

    protected void reportAdEngage(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 536);
    }

    protected void reportAdExposure(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 537);
    }

    protected void reportAdExposureFailed() {
        JniLib1729765002.cV(this, 538);
    }

    protected void reportAdFill(APIBaseAD ad) {
        JniLib1729765002.cV(this, ad, 539);
    }

    public void reportAdInstallComplete(String downloadUrl, String packageName) {
        JniLib1729765002.cV(this, downloadUrl, packageName, 540);
    }

    public void reportAdInstallStart(String downloadUrl, String packageName) {
        JniLib1729765002.cV(this, downloadUrl, packageName, 541);
    }

    public void reportAdLanding(String url, List<String> trackingUrls) {
        JniLib1729765002.cV(this, url, trackingUrls, 542);
    }

    protected void reportAdLandingClose(String url, List<String> trackingUrls) {
        JniLib1729765002.cV(this, url, trackingUrls, 543);
    }

    protected void reportAdLoadFailed(APIBaseAD ad) {
        JniLib1729765002.cV(this, ad, 544);
    }

    protected void reportAdLoadSuccess(APIBaseAD ad) {
        JniLib1729765002.cV(this, ad, 545);
    }

    protected void reportAdNetworkInit() {
        JniLib1729765002.cV(this, 546);
    }

    protected void reportAdOpenAppStore(String url) {
        JniLib1729765002.cV(this, url, 547);
    }

    public void reportAdRender(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 548);
    }

    protected void reportAdRequestFailed(String message) {
        JniLib1729765002.cV(this, message, 549);
    }

    public void reportAdServe(APIBaseAD ad) {
        JniLib1729765002.cV(this, ad, 550);
    }

    protected void reportAdServeAndStartLoad(APIBaseAD ad) {
        JniLib1729765002.cV(this, ad, 551);
    }

    public void reportAdSkip(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 552);
    }

    protected void reportAdSkipPassive(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 553);
    }

    public void reportAdStartLoad(APIBaseAD ad) {
        JniLib1729765002.cV(this, ad, 554);
    }

    protected void reportAdStartRequest() {
        JniLib1729765002.cV(this, 555);
    }

    protected void reportAdVideoComplete(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 556);
    }

    public void reportAdVideoPause(ClickInfo clickInfo, double progress) {
        JniLib1729765002.cV(this, clickInfo, progress, 557);
    }

    public void reportAdVideoProgress(ClickInfo clickInfo, double progress) {
        JniLib1729765002.cV(this, clickInfo, progress, 558);
    }

    public void reportAdVideoResume(ClickInfo clickInfo, double progress) {
        JniLib1729765002.cV(this, clickInfo, progress, 559);
    }

    protected void reportAdVideoStart(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 560);
    }

    @Override
    public void setActivity(Activity activity) {
        JniLib1729765002.cV(this, activity, 561);
    }

    @Override
    public void setDeepLinkTips(String deeplinkTips) {
        JniLib1729765002.cV(this, deeplinkTips, 562);
    }

    /**
     * AdPlatformConfig.createAdInstance calls this right after construction; unlike
     * setDynamicConfig, it writes through JniLib1729765002, not directly to platformName.
     */
    public void setPlatformName(String platformName) {
        JniLib1729765002.cV(this, platformName, 563);
    }

    @Override
    public void showAd() {
        JniLib1729765002.cV(this, 564);
    }

    /**
     * Overridable hook; an override that does not call super.showNetworkAd() skips this class's
     * call into JniLib1729765002.
     */
    protected void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 565);
    }

    protected void unregisterAppRunningStateMonitor() {
        JniLib1729765002.cV(this, 566);
    }

    /**
     * Takes the view whose window attachment is watched; WrapADBase$3 is the listener type in this
     * package that reacts to a view leaving its window.
     */
    protected void watchingViewAttachStateToUnregisterAppRunningState(View view) {
        JniLib1729765002.cV(this, view, 567);
    }

}
