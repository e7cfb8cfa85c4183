/*
 * A view click listener for APCoreDebugActivity that works the same way, with its click handler
 * and constructor both delegated to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.debug.activity;

import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class APCoreDebugActivity$3
    implements android.view.View.OnClickListener
{

    APCoreDebugActivity activity;

    @Override
    public final void onClick(View view)
    {
        JniLib1729765002.cV(this, view, 3682);
    }

    APCoreDebugActivity$3(APCoreDebugActivity apcoredebugactivity)
    {
        JniLib1729765002.cV(this, apcoredebugactivity, 3683);
    }
}
