/*
 * Receives state changes and play-finished events from the native video view that presentAd or
 * access$35100 attaches when the native ad has a video; both, with their arguments, go to
 * JniLib1729765002.cV with their own fixed integers.
 */
package com.ap.android.trunk.sdk.debug.activity;

import com.ap.android.trunk.sdk.ad.listener.APAdNativeVideoViewListener;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeVideoState;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeVideoView;
import com.fort.andJni.JniLib1729765002;

final class APADDebugRunActivity$7 implements APAdNativeVideoViewListener {
    APADDebugRunActivity activity;

    APADDebugRunActivity$7(APADDebugRunActivity activity) {
        JniLib1729765002.cV(this, activity, 3649);
    }

    @Override
    public final void onAPAdNativeVideoViewDidChangeState(APAdNativeVideoView videoView, APAdNativeVideoState state) {
        JniLib1729765002.cV(this, videoView, state, 3647);
    }

    @Override
    public final void onAPAdNativeVideoViewDidPlayFinish(APAdNativeVideoView videoView) {
        JniLib1729765002.cV(this, videoView, 3648);
    }
}
