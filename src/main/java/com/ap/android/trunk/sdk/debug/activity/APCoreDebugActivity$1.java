/*
 * A list adapter for the owning APCoreDebugActivity. Each of its four adapter callbacks passes
 * this adapter, its arguments and a fixed integer to JniLib1729765002, so the row count, items,
 * ids and row views all come from those calls.
 */
package com.ap.android.trunk.sdk.debug.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fort.andJni.JniLib1729765002;

final class APCoreDebugActivity$1 extends BaseAdapter {

    /**
     * The owning activity, set only by the constructor; being final, the adapter cannot be pointed
     * at another activity.
     */
    final APCoreDebugActivity activity;

    @Override
    public final int getCount() {
        return JniLib1729765002.cI(this, 3676);
    }

    @Override
    public final Object getItem(int i) {
        return JniLib1729765002.cL(this, i, 3677);
    }

    @Override
    public final long getItemId(int i) {
        return JniLib1729765002.cJ(this, i, 3678);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        return (View)JniLib1729765002.cL(this, i, view, viewgroup, 3679);
    }

    APCoreDebugActivity$1(APCoreDebugActivity apcoredebugactivity) {
        activity = apcoredebugactivity;
    }
}
