/*
 * Wraps a NativeVideoTextureView for a native video ad and keeps the ad data, the parent
 * APINativeBase and a NativeLoadListener in public fields. The resume, pause, stop and skip
 * helpers call videoView directly, so videoView must be assigned before they run. Muting,
 * construction and the two coordinate lookups go through JniLib1729765002 with their own integer
 * codes.
 */
package com.ap.android.trunk.sdk.others.adviews;

import android.content.Context;
import android.view.View;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.components.NativeVideoTextureView;
import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeLoadListener;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class NativeVideoAdView {
    private static final String tag = StringHelper.bytesToString(new byte[] {}, new byte[] {});

    public Context context;
    public APIBaseAD adData;
    public View adView;
    public NativeVideoTextureView videoView;
    public NativeLoadListener fitListener;
    public boolean paused;

    public APINativeBase nativeBase;

    public boolean skipped;

    public NativeVideoAdView(Context context, APINativeBase nativeBase, APIBaseAD baseAD,
                                      NativeLoadListener fit) {
        JniLib1729765002.cV(this, context, nativeBase, baseAD, fit, 4592);
    }

    private void playVideo() {
        videoView.resume();
    }

    private void pauseVideo() {
        videoView.pause();
    }

    private void stopVideo() {
        videoView.stop();
    }

    private void setMute(boolean mute) {
        JniLib1729765002.cV(this, mute, 4595);
    }

    /**
     * Only turns skipping on through videoView; setSkipped is separate and does not touch the
     * view.
     */
    private void enableSkip() {
        videoView.setSkipStatus(true);
    }

    private void setSkipped(boolean skipped) {
        // Records the flag only; it does not call enableSkip or change videoView.
        this.skipped = skipped;
    }

    private View findViewAt(int x, int y) {
        return (View) JniLib1729765002.cL(this, x, y, 4593);
    }

    private View findSubView(int x, int y) {
        return (View) JniLib1729765002.cL(this, x, y, 4594);
    }
}
