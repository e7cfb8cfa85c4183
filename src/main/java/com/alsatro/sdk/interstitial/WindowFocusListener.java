/*
 * Resumes the dialog's video when its window regains focus after a HostStopListener pause. It
 * unregisters itself on the first focus gain, so each redirect arms one listener and resumes once.
 */
package com.alsatro.sdk.interstitial;

import android.view.ViewTreeObserver;

import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.common.ErrorLogger;

public class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final HostStopListener  hostStopListener;
    public WindowFocusListener(HostStopListener hostStopListener1) {
        hostStopListener = hostStopListener1;
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        try {
            Logger2.debug("插屏视频->======页面焦点发生变化====== " + hasFocus);
            // Focus loss is only logged; resume waits for the gain that follows it.
            if (hasFocus) {
                if (hostStopListener.dialog.parentLayout != null) {
                    // Removed before resuming, so later focus changes do not resume playback
                    // again.
                    hostStopListener.dialog.parentLayout.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                }
                hostStopListener.dialog.resumePlayback();
            }
        }catch(Throwable e){
            ErrorLogger.log("插屏视频->页面焦点处理异常:",e);
        }
    }
}
