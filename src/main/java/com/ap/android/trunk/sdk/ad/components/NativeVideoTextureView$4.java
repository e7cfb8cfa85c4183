/*
 * Video size listener for the view's MediaPlayer; the width and height go, with the player, to a
 * JniLib1729765002 call instead of being stored here.
 */
package com.ap.android.trunk.sdk.ad.components;

import android.media.MediaPlayer;

import com.fort.andJni.JniLib1729765002;

final class NativeVideoTextureView$4 implements MediaPlayer.OnVideoSizeChangedListener {
    NativeVideoTextureView view;

    NativeVideoTextureView$4(NativeVideoTextureView nativeVideoTextureView) {
        JniLib1729765002.cV(this, nativeVideoTextureView, 664);
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        JniLib1729765002.cV(this, mediaPlayer, width, height, 663);
    }
}
