/*
 * Tracks an ExposureView's show state for an InterstitialManager. Shown, visible and hidden events
 * go to the native call with the receiver, and exposure changes are ignored. The constructor takes
 * the manager, callback, present callback and FrameLayout, and passes them to the native call.
 */
package com.ap.android.trunk.sdk.ad.interstitial;

import android.view.View;
import android.widget.FrameLayout;

import com.ap.android.trunk.sdk.ad.utils.ExposureView;
import com.fort.andJni.JniLib1729765002;

final class InterstitialManager$1 implements ExposureView.ViewShowStateListener {
    InterstitialManager manager;
    InterstitialCallback callback;
    InterstitialManager.PresentCallback presentCallback;
    FrameLayout layout;

    @Override
    public final void onShown() {
        JniLib1729765002.cV(this, 722);
    }

    @Override
    public final void onViewVisible(View view) {
        // The visible View is passed with the receiver to the native call.
        JniLib1729765002.cV(this, view, 723);
    }

    /**
     * The body is empty, so exposure changes never reach native code.
     */
    @Override
    public final void onExposureChanged(boolean exposed) {
    }

    @Override
    public final void onHidden() {
        JniLib1729765002.cV(this, 724);
    }

    InterstitialManager$1(InterstitialManager manager1, InterstitialCallback callback1, InterstitialManager.PresentCallback presentCallback1, FrameLayout layout1) {
        JniLib1729765002.cV(this, manager1, callback1, presentCallback1, layout1, 725);
    }


}
