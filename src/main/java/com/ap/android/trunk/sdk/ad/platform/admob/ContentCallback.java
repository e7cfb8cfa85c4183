/*
 * Turns Google's FullScreenContentCallback into five abstract hooks for subclasses. Each library
 * event override passes itself, plus the AdError on a failed show, to one static JniLib1729765002
 * call with a fixed integer, rather than calling a hook directly in Java.
 */
package com.ap.android.trunk.sdk.ad.platform.admob;

import com.fort.andJni.JniLib1729765002;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class ContentCallback extends FullScreenContentCallback {
    /**
     * The hooks have names different from the library's onAd methods, so overriding onClicked does
     * not replace onAdClicked; VideoShowCallback overrides both.
     */
    public abstract void onClicked();

    public abstract void onDismissedFullScreenContent();

    public abstract void onFailedToShowFullScreenContent(AdError error);

    public abstract void onImpression();

    public abstract void onShowedFullScreenContent();

    @Override
    public void onAdClicked() {
        JniLib1729765002.cV(this, 931);
    }

    /**
     * Called when fullscreen content is dismissed.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        JniLib1729765002.cV(this, 932);
    }

    /**
     * Called when fullscreen content failed to show.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        JniLib1729765002.cV(this, adError, 933);
    }

    @Override
    public void onAdImpression() {
        JniLib1729765002.cV(this, 934);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        JniLib1729765002.cV(this, 935);
    }
}
