/*
 * Surface texture listener that NativeVideoTextureView registers on itself in its ad constructor.
 * The constructor and the available, size-changed and destroyed callbacks each pass their
 * arguments, together with this listener and a constant of their own, to a JniLib1729765002 call.
 */
package com.ap.android.trunk.sdk.ad.components;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.fort.andJni.JniLib1729765002;

final class NativeVideoTextureView$1 implements TextureView.SurfaceTextureListener {
    NativeVideoTextureView view;

    NativeVideoTextureView$1(NativeVideoTextureView nativeVideoTextureView) {
        JniLib1729765002.cV(this, nativeVideoTextureView, 660);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        JniLib1729765002.cV(this, surfaceTexture, i, i2, 657);
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int w, int h) {
        JniLib1729765002.cV(this, surfaceTexture, w, h, 659);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return JniLib1729765002.cZ(this, surfaceTexture, 658);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
