/*
 * Holds a text-only ad's root view, title and description in public fields. The constructor,
 * release and the two lookups each pass their arguments and their own integer code to
 * JniLib1729765002. Both lookups take a ViewGroup and cast the result to View.
 */
package com.ap.android.trunk.sdk.others.adviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class TextAdView {
    private static final String tag = StringHelper.bytesToString(new byte[] {}, new byte[] {});

    public Context context;
    public APIBaseAD adData;
    public View rootView;
    public TextView titleView;
    public TextView descView;

    public TextAdView(Context context, APIBaseAD baseAD) {
        JniLib1729765002.cV(this, context, baseAD, 4572);
    }

    private View findIconView(ViewGroup layout) {
        return (View) JniLib1729765002.cL(this, layout, 4573);
    }

    private void release() { JniLib1729765002.cV(this, 4574); }

    private View findTextView(ViewGroup layout) {
        return (View) JniLib1729765002.cL(this, layout, 4575);
    }
}
