/*
 * Callbacks for a native video view's state changes and playback end. APAdNativeVideoView keeps
 * the listener in a static field, shared by all views.
 */
package com.ap.android.trunk.sdk.ad.listener;

import com.ap.android.trunk.sdk.ad.nativ.APAdNativeVideoState;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeVideoView;

public interface APAdNativeVideoViewListener {
    void onAPAdNativeVideoViewDidChangeState(APAdNativeVideoView view, APAdNativeVideoState state);

    void onAPAdNativeVideoViewDidPlayFinish(APAdNativeVideoView view);
}
