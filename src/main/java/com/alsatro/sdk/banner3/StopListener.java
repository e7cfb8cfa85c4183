/*
 * Pauses the splash countdown when an ad click leaves the page and arranges for it to resume.
 * onStop pauses the timers and, 100 ms later on the ad's handler, adds a FocusListener that
 * resumes them when focus returns.
 */
package com.alsatro.sdk.banner3;

import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.callback.AdClickCallback;

/**
 * 页面重定向时暂停计时，并延迟注册焦点监听以便恢复计时
 */
public class StopListener implements AdClickCallback {

    public final SplashAd splashAd;

    public StopListener(SplashAd splashAd) {
        this.splashAd = splashAd;
    }


    @Override
    public void onStop() {
        try {
            if (splashAd.rootView != null) {
                splashAd.handler().postDelayed(() ->
                        splashAd.rootView.getViewTreeObserver().addOnWindowFocusChangeListener(new FocusListener(this)), 100);
                splashAd.pauseTimer();
            }
        } catch (Throwable e) {
            ErrorLogger.log("开屏->Web重定向暂停计时后,监测焦点出现异常 : ", e);
        }
    }
}
