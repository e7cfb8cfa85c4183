/*
 * Listens for children being added to or removed from a ViewGroup, keeping the binder, a button
 * view and the group; the constructor and both callbacks run through JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.view.View;
import android.view.ViewGroup;

import com.fort.andJni.JniLib1729765002;

public final class AdViewBinder$4 implements ViewGroup.OnHierarchyChangeListener {
    public AdViewBinder$4(AdViewBinder this$0, View button, ViewGroup touchView)
    {
        JniLib1729765002.cV(this, this$0, button, touchView, 2462);
    }

    @Override
    public final void onChildViewAdded(View parent, View child)
    {
        // Android calls this after child has been added to parent, the ViewGroup this listener was
        // set on.
        JniLib1729765002.cV(this, parent, child, 2460);
    }

    @Override
    public final void onChildViewRemoved(View parent, View child)
    {
        // Android calls this after child has been removed from parent.
        JniLib1729765002.cV(this, parent, child, 2461);
    }

    AdViewBinder binder;

    View view;

    ViewGroup group;
}
