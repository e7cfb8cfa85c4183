/*
 * Holds an ad's context, data, root view and title view in public fields for callers to read. The
 * constructor, the two child-view lookups and release each pass their arguments and their own
 * integer code to JniLib1729765002. The lookups cast whatever comes back to View.
 */
package com.ap.android.trunk.sdk.others.adviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.fort.andJni.JniLib1729765002;

public final class AdLayoutBuilder {
    public Context context;
    public APIBaseAD adData;
    public View rootView;
    public TextView titleView;

    public AdLayoutBuilder(Context context, APIBaseAD baseAD) {
        JniLib1729765002.cV(this, context, baseAD, 4564);
    }

    private View findContentView(ViewGroup layout) {
        return (View) JniLib1729765002.cL(this, layout, 4567);
    }

    private View findChildView(ViewGroup content) {
        return (View) JniLib1729765002.cL(this, content, 4565);
    }

    private void release() { JniLib1729765002.cV(this, 4566); }
}
