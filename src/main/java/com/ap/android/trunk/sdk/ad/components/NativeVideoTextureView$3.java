/*
 * Prepared listener for the view's MediaPlayer; the constructor and onPrepared each pass their
 * arguments and a distinct constant to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.components;

import android.media.MediaPlayer;

import com.fort.andJni.JniLib1729765002;

final class NativeVideoTextureView$3 implements MediaPlayer.OnPreparedListener {
    NativeVideoTextureView view;

    NativeVideoTextureView$3(NativeVideoTextureView nativeVideoTextureView) {
        JniLib1729765002.cV(this, nativeVideoTextureView, 662);
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        JniLib1729765002.cV(this, mediaPlayer, 661);
    }
}
