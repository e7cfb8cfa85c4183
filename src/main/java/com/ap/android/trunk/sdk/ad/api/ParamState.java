/*
 * Carries the single boolean invert, which ParamReplacer reads to choose replacement values and
 * clears for one orientation; construction and reset are each one JniLib1729765002.cV call.
 */
package com.ap.android.trunk.sdk.ad.api;

import com.fort.andJni.JniLib1729765002;

public final class ParamState {
    public boolean invert;

    public ParamState() {
        JniLib1729765002.cV(this, 390);
    }

    private void reset() {
        JniLib1729765002.cV(this, 391);
    }
}
