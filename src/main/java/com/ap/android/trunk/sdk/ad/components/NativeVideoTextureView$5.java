/*
 * Completion listener for the view's MediaPlayer; the constructor and onCompletion each pass their
 * arguments and a distinct constant to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.components;

import android.media.MediaPlayer;

import com.fort.andJni.JniLib1729765002;

final class NativeVideoTextureView$5 implements MediaPlayer.OnCompletionListener {
    NativeVideoTextureView view;

    NativeVideoTextureView$5(NativeVideoTextureView nativeVideoTextureView) {
        JniLib1729765002.cV(this, nativeVideoTextureView, 666);
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        JniLib1729765002.cV(this, mediaPlayer, 665);
    }
}
