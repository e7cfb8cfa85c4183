/*
 * Checkbox listener for an APADDebugRunActivity; construction and every checked-state change, with
 * the button and its new boolean, are handed to JniLib1729765002.cV with a fixed integer.
 */
package com.ap.android.trunk.sdk.debug.activity;

import android.widget.CompoundButton;

import com.fort.andJni.JniLib1729765002;

final class APADDebugRunActivity$14 implements CompoundButton.OnCheckedChangeListener {
    APADDebugRunActivity activity;

    APADDebugRunActivity$14(APADDebugRunActivity activity) {
        JniLib1729765002.cV(this, activity, 3599);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isAutoPlay) {
        JniLib1729765002.cV(this, compoundButton, isAutoPlay, 3598);
    }
}
