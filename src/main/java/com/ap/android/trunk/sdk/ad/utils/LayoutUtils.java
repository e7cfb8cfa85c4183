/*
 * Builds and looks up ad layout views. findContainer resolves a ViewGroup from a tag string, and
 * createRelativeLayout makes a full-screen or sized layout with a background colour. Private
 * helpers create views, set and reset view ids and detach views from their parents. All bodies run
 * through JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fort.andJni.JniLib1729765002;

public final class LayoutUtils {

    /**
     * These id fields are static and not final, so one set is shared by every caller in the
     * process and each reads 0 until assigned.
     */
    public static int body;
    public static int video;
    public static int image;
    public static int desc;
    public static int title;
    public static int icon;
    public static int btn;
    public static int logo;
    public static int tag;
    public static int close;

    public LayoutUtils() {
        JniLib1729765002.cV(this, 2442);
    }

    private static View getViewOf(int parent, boolean expand, int fallbackToParent) {
        return (View) JniLib1729765002.cL(parent, expand, fallbackToParent, 2443);
    }

    public static ViewGroup findContainer(String tag) {
        return (ViewGroup) JniLib1729765002.cL(tag, 2444);
    }

    public static RelativeLayout createRelativeLayout(boolean fullscreen, int bgColor) {
        return (RelativeLayout) JniLib1729765002.cL(fullscreen, bgColor, 2445);
    }

    private static void resetIds() {
        JniLib1729765002.cV(2446);
    }

    private static void removeFromParent(View view) {
        JniLib1729765002.cV(view, 2447);
    }

    private static void setViewId(View view, int id) {
        JniLib1729765002.cV(view, id, 2448);
    }

    private static View createView(boolean fullscreen, int bgColor) {
        return (View) JniLib1729765002.cL(fullscreen, bgColor, 2449);
    }

    private static View createSizedView(boolean hasSize, int bgColor) {
        return (View) JniLib1729765002.cL(hasSize, bgColor, 2450);
    }
}
