/*
 * An item-click listener for APCoreDebugActivity whose click handler and constructor both pass
 * their arguments and a fixed integer to JniLib1729765002. The constructor does not assign the
 * activity field in Java itself.
 */
package com.ap.android.trunk.sdk.debug.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fort.andJni.JniLib1729765002;

final class APCoreDebugActivity$2
    implements android.widget.AdapterView.OnItemClickListener {

    APCoreDebugActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        JniLib1729765002.cV(this, adapterview, view, i, l, 3680);
    }

    APCoreDebugActivity$2(APCoreDebugActivity apcoredebugactivity)
    {
        JniLib1729765002.cV(this, apcoredebugactivity, 3681);
    }
}
