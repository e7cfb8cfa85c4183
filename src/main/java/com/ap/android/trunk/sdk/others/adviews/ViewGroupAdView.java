/*
 * Holds an ad split across a left and a right ViewGroup, with a root view and an integer position.
 * The constructor, release and both lookups go through JniLib1729765002 with their own integer
 * codes. findViewAt also takes a layoutId alongside the container.
 */
package com.ap.android.trunk.sdk.others.adviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class ViewGroupAdView {
    private static final String label = StringHelper.bytesToString(new byte[] {}, new byte[] {});

    public Context context;
    public APIBaseAD adData;
    public View rootView;
    public ViewGroup leftContainer;
    public ViewGroup rightContainer;

    /**
     * Field initializers run before the constructor body, so position is already 0 when the
     * delegated constructor call starts.
     */
    public int position = 0;

    public ViewGroupAdView(Context context, APIBaseAD baseAD) {
        JniLib1729765002.cV(this, context, baseAD, 4576);
    }

    private View findViewAt(ViewGroup container, int layoutId) {
        return (View) JniLib1729765002.cL(this, container, layoutId, 4578);
    }

    private void release() { JniLib1729765002.cV(this, 4579); }

    private View findLeftView(ViewGroup container) {
        return (View) JniLib1729765002.cL(this, container, 4577);
    }
}
