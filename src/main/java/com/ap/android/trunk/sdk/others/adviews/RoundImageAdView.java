/*
 * Holds the parts of a round-image ad in public fields: the body view, the title and description
 * texts and a RoundImageView. The constructor, the body and icon lookups and release each pass
 * their arguments and their own integer code to JniLib1729765002. The lookups cast the result to
 * View.
 */
package com.ap.android.trunk.sdk.others.adviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.widget.RoundImageView;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class RoundImageAdView {
    private static final String label = StringHelper.bytesToString(new byte[] {}, new byte[] {});
    public Context context;
    public APIBaseAD adData;
    public View bodyView;
    public TextView titleText;
    public TextView descText;
    public RoundImageView roundImage;

    public RoundImageAdView(Context context, APIBaseAD baseAD) {
        JniLib1729765002.cV(this, context, baseAD, 4568);
    }

    private View findBodyView(ViewGroup layout) {
        return (View) JniLib1729765002.cL(this, layout, 4571);
    }

    /**
     * Takes the body ViewGroup rather than the outer layout that findBodyView takes.
     */
    private View findIconView(ViewGroup body) {
        return (View) JniLib1729765002.cL(this, body, 4569);
    }

    private void release() { JniLib1729765002.cV(this, 4570); }
}
