/*
 * Offers a static factory that returns a StateListDrawable from JniLib1729765002.cL, plus a
 * constructor that passes itself to cV.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.graphics.drawable.StateListDrawable;

import com.fort.andJni.JniLib1729765002;

public final class DrawableUtils {

    public DrawableUtils() {
        JniLib1729765002.cV(this, 2395);
    }

    public static StateListDrawable createSelector() {
        return (StateListDrawable) JniLib1729765002.cL(2396);
    }

}
