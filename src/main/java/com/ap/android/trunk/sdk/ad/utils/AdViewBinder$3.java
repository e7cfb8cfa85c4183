/*
 * TouchHelper.TouchFilter built from a button view, an APIBaseAD and a touch-area ViewGroup;
 * accept returns the filter's verdict for each MotionEvent, computed in JniLib1729765002 like the
 * constructor.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.fort.andJni.JniLib1729765002;

public final class AdViewBinder$3 implements TouchHelper.TouchFilter {
    public AdViewBinder$3(AdViewBinder this$0, View button, APIBaseAD adData, ViewGroup touchView)
    {
        JniLib1729765002.cV(this, this$0, button, adData, touchView, 2459);
    }

    @Override
    public final boolean accept(MotionEvent e)
    {
        return JniLib1729765002.cZ(this, e, 2458);
    }

    View view;

    AdViewBinder binder;

    APIBaseAD adData;

    ViewGroup group;
}
