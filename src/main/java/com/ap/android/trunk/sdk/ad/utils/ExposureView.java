/*
 * Zero-size View placed in a layout to follow whether an ad is shown and exposed, reporting
 * through ViewShowStateListener. Its attach, detach, temporary-detach and window-focus callbacks,
 * the exposure-check switch and the private start, stop, check and notify steps all run through
 * JniLib1729765002. Messages such as MSG_CHECK_EXPOSURE go through a Handler bound to the main
 * looper. The decor view passed in is kept as anchor, and uniqueId joins the view's hash code with
 * the ad tag.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExposureView extends View {

    private static final int MSG_CHECK_EXPOSURE = 1;
    private final AtomicBoolean firstRun;
    final View anchor;
    String uniqueId;
    boolean exposureEnabled;
    boolean exposed;
    private boolean attached;
    boolean pendingCheck;
    ViewShowStateListener showStateListener;
    /**
     * Bound to the main Looper, so handleMessage runs on the UI thread whichever thread sends the
     * message, which lets it read and change views.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            JniLib1729765002.cV(this, msg, 2406);
        }
    };

    public ExposureView(
            Context context, View activityDecorView, String adTag) {
        super(context);
        this.firstRun = new AtomicBoolean(true);
        // View does not override hashCode, so this is the identity hash and two instances with the
        // same adTag normally still get different ids.
        this.uniqueId =
                StringHelper.bytesToString(new byte[]{}, new byte[]{})
                        + hashCode();
        this.exposureEnabled = false;
        this.exposed = false;
        this.anchor = activityDecorView;
        // A 0 by 0 size keeps this view from taking space or being seen, while it still receives
        // attach, detach and focus callbacks once in a window.
        this.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        this.uniqueId =
                this.uniqueId
                        + StringHelper.bytesToString(new byte[]{}, new byte[]{})
                        + adTag;
    }

    final void clearPending() {
        // A null token removes every pending message and posted Runnable from this handler, so no
        // queued exposure check runs afterwards.
        handler.removeCallbacksAndMessages(null);
    }

    public final void setViewShowStateChangeListener(ViewShowStateListener listener) {
        this.showStateListener = listener;
    }

    private void dispatchMessage(Message msg) {
        JniLib1729765002.cV(this, msg, 2413);
    }

    private void checkExposure() {
        JniLib1729765002.cV(this, 2414);
    }

    private void startTracking() {
        JniLib1729765002.cV(this, 2415);
    }

    private void stopTracking() {
        JniLib1729765002.cV(this, 2416);
    }

    private void notifyShown() {
        JniLib1729765002.cV(this, 2417);
    }

    @Override
    public final void onAttachedToWindow() {
        JniLib1729765002.cV(this, 2407);
    }


    @Override
    public final void onDetachedFromWindow() {
        JniLib1729765002.cV(this, 2408);
    }


    @Override
    public final void onFinishTemporaryDetach() {
        JniLib1729765002.cV(this, 2409);
    }


    @Override
    public final void onStartTemporaryDetach() {
        JniLib1729765002.cV(this, 2410);
    }


    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        JniLib1729765002.cV(this, hasWindowFocus, 2411);
    }

    public final void setShouldCheckExposureState(boolean value) {
        JniLib1729765002.cV(this, value, 2412);
    }

    public interface ViewShowStateListener {

        void onShown();

        void onViewVisible(View view);

        void onExposureChanged(boolean paramBoolean);

        void onHidden();
    }
}
