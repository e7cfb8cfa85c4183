/*
 * Resumes the splash countdown once the window gets focus back after a click paused it. When focus
 * returns, it removes itself from the splash root view's tree observer and then calls resumeTimer
 * on the SplashAd reached through its StopListener. Focus loss is only logged.
 */
package com.alsatro.sdk.banner3;

import android.view.ViewTreeObserver;

import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.common.ErrorLogger;

//监听焦点
public class FocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final StopListener stopListener;

    public FocusListener(StopListener stopListener) {
        this.stopListener = stopListener;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        try {
            Logger2.debug("开屏->======页面焦点发生变化====== " + hasFocus);
            if (hasFocus) {
                // 重新获得焦点后移除监听器
                if (stopListener.splashAd.rootView != null) {
                    // Removing itself first means later focus gains do not resume again, unless
                    // rootView had already been cleared.
                    stopListener.splashAd.rootView.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                }
                // 恢复计时器
                stopListener.splashAd.resumeTimer();
            }
        } catch (Throwable e) {
            ErrorLogger.log("开屏->页面焦点处理异常:",e);
        }
    }
}
