/*
 * Implements CountdownTimer.CountdownListener for an APIBaseAD owner that holds a string, so
 * onTick and onFinish are its entry points; these two and the constructor are each one
 * JniLib1729765002.cV call with a fixed integer.
 */
package com.ap.android.trunk.sdk.ad.api;

import com.ap.android.trunk.sdk.ad.utils.CountdownTimer;
import com.fort.andJni.JniLib1729765002;

final class APIBaseAD$7 implements CountdownTimer.CountdownListener {
    String text;
    APIBaseAD owner;

    APIBaseAD$7(APIBaseAD owner, String text) {
        JniLib1729765002.cV(this, owner, text, 381);
    }

    @Override
    public final void onTick() {
        JniLib1729765002.cV(this, 379);
    }

    @Override
    public final void onFinish() {
        JniLib1729765002.cV(this, 380);
    }
}
