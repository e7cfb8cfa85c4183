/*
 * Error listener for the view's MediaPlayer; its boolean return from JniLib1729765002 tells
 * MediaPlayer whether the error was handled or whether completion should also fire.
 */
package com.ap.android.trunk.sdk.ad.components;

import android.media.MediaPlayer;

import com.fort.andJni.JniLib1729765002;

final class NativeVideoTextureView$6 implements MediaPlayer.OnErrorListener {
    NativeVideoTextureView view;

    NativeVideoTextureView$6(NativeVideoTextureView nativeVideoTextureView) {
        JniLib1729765002.cV(this, nativeVideoTextureView, 668);
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int type, int errorCode) {
        return JniLib1729765002.cZ(this, mediaPlayer, type, errorCode, 667);
    }
}
