/*
 * When onStop fires on this click callback, pauses the dialog's active creative and arms a
 * WindowFocusListener that resumes playback once the window regains focus; with a null
 * parentLayout nothing happens.
 */
package com.alsatro.sdk.interstitial;

import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.callback.AdClickCallback;

public class HostStopListener implements AdClickCallback {
    public final InteractionVideoDialog dialog;
    public HostStopListener(InteractionVideoDialog dialog1) {
        dialog = dialog1;
    }
    @Override
    public void onStop() {
        try {
            if(dialog.parentLayout != null){
                // Only the focus listener is attached 100 ms later on the main handler; the pause
                // on the next line runs at once.
                PlatformSdk.MainHandlerProvider.getMainHandler().postDelayed(()-> dialog.parentLayout.getViewTreeObserver().addOnWindowFocusChangeListener(new WindowFocusListener(this)),100);
                dialog.pausePlayback();
            }
        }catch (Throwable e){
            ErrorLogger.log("插屏视频->Web重定向暂停计时后,监测焦点出现异常 : ",e);
        }
    }
}
