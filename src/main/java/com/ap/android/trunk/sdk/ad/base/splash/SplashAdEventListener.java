package com.ap.android.trunk.sdk.ad.base.splash;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.base.AdEventListener;

/**
 * 描述：开屏广告事件监听
 */
public interface SplashAdEventListener extends AdEventListener {

    /**
     * 开屏广告倒计时回调
     */
    void onSplashTick(long millisUntilFinished);

    /**
     * 点击跳过
     */
    void onSplashSkip();



    /**
     * 开屏倒计时结束时回调
     */
    @Deprecated
    void onSplashComplete();

    /**
     * 开屏广告开始展示时回调
     */
    void onSplashShow(APADIntegrationHandler handler);
}
