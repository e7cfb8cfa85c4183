/*
 * Base for splash ad wrappers built on WrapADBase with a SplashAdEventListener. It keeps shared
 * state: allowClose and isAdVisible, which the constructor sets to true, remainingTime, which it
 * sets to 0, a public isClicked flag, and the SplashView root set through setSplashRootView. Timer
 * control (start, pause, resume and stop), the tick and exposure callbacks and the view getters
 * delegate to JniLib1729765002 calls. Subclasses must supply getAdView, and onSplashTickSkip
 * reports a skip using the ClickInfo from getViewInfo.
 */
package com.ap.android.trunk.sdk.ad.base.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.ap.android.trunk.sdk.ad.splash.SplashView;
import com.fort.andJni.JniLib1729765002;

/**
 * 负责广告的封装
 */
public abstract class AdSplashWrapBase extends WrapADBase<SplashAdEventListener> {
    protected boolean allowClose;
    protected boolean isAdVisible;
    /**
     * This flag is public and not set in the constructor, so it starts false.
     */
    public boolean isClicked;

    protected int remainingTime;
    private SplashView splashRootView;

    public SplashView getSplashRootView() {
        return splashRootView;
    }

    public void setSplashRootView(SplashView splashRootView) {
        this.splashRootView = splashRootView;
    }

    public AdSplashWrapBase() {
        allowClose = true;
        isAdVisible = true;
        remainingTime = 0;
    }

    /**
     * 上报跳过
     */
    public void onSplashTickSkip() {
        // reportAdSkip receives whatever getViewInfo returns, including null.
        reportAdSkip(getViewInfo());
    }

    private void addClickByMistakeMonitor() {
        JniLib1729765002.cV(this, 651);
    }

    /**
     * 子类可以 override此方法，来定义开屏页计时是否自动注册
     */
    protected boolean allowSplashTickToAutomaticRegistration() {
        return JniLib1729765002.cZ(this, 633);
    }

    /**
     * 执行曝光的逻辑，并回调
     */
    public void callbackAdExposure(ClickInfo appInfo, boolean appReportOnly) {
        // appReportOnly is passed to the native call next to the ClickInfo, together with the
        // constant 634.
        JniLib1729765002.cV(this, appInfo, appReportOnly, 634);
    }

    public void callbackAdTick(long tick) {
        JniLib1729765002.cV(this, tick, 635);
    }

    protected ViewGroup getAdContainerView() {
        return (ViewGroup) JniLib1729765002.cL(this, 636);
    }

    /**
     * This is the only abstract hook in this class; each subclass supplies the splash ad view here
     * and may throw.
     */
    protected abstract View getAdView() throws Exception;

    /**
     * 获取deeplink气泡View
     *
     * @return View
     */
    public View getDeepLinkView() {
        return (View) JniLib1729765002.cL(this, 637);
    }

    /**
     * 获取跳过按钮View
     *
     * @return
     */
    protected View getSkipView() {
        return (View) JniLib1729765002.cL(this, 638);
    }

    /**
     * 获取闪屏页大图
     *
     * @return URL string
     */
    public String getSplashLargeImageUrl() {
        return (String) JniLib1729765002.cL(this, 639);
    }

    public View getSplashView() {
        return (View) JniLib1729765002.cL(this, 640);
    }

    public ClickInfo getViewInfo() {
        return (ClickInfo) JniLib1729765002.cL(this, 641);
    }

    public boolean isPause() {
        return JniLib1729765002.cZ(this, 642);
    }

    public void onSplashTickComplete() {
        JniLib1729765002.cV(this, 643);
    }

    public void pauseTimer() {
        JniLib1729765002.cV(this, 644);
    }

    protected void registerSplashTickListener() {
        JniLib1729765002.cV(this, 645);
    }

    public void resumeTimer() {
        JniLib1729765002.cV(this, 646);
    }

    /**
     * pixelOfBottomMargin is in pixels, and clicked and clickString are passed along unchanged
     * with the context.
     */
    public void showDeepLinkTipsView(Context context, boolean clicked, int pixelOfBottomMargin,
                                     String clickString) {
        JniLib1729765002.cV(this, context, clicked, pixelOfBottomMargin, clickString, 647);
    }

    @Override
    public void showNetworkAd() throws Exception {
        // Overrides WrapADBase's show step, declaring throws Exception, with the work done by
        // JniLib1729765002.cV with the constant 648.
        JniLib1729765002.cV(this, 648);
    }

    public void startTimer() {
        JniLib1729765002.cV(this, 649);
    }

    protected void stopTimer() {
        JniLib1729765002.cV(this, 650);
    }
}
