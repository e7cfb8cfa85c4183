/*
 * Keeps a Context, last down coordinates, and a width and height, and defines TouchFilter, which
 * judges a MotionEvent, and TouchCallback, which is told of one. TouchHelper$1 and TouchHelper$2
 * are touch listeners that each pair a TouchHelper with one of these. The constructor,
 * expandTouchArea, both resolve methods and setDownPosition pass their arguments with a fixed
 * number to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class TouchHelper {

    public static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public Context context;
    /**
     * Public and non-final, so any holder of the helper can read or overwrite the down coordinates
     * directly.
     */
    public float downX;
    public float downY;
    public int width;
    public int height;

    public TouchHelper(Context context) {
        JniLib1729765002.cV(this, context, 2390);
    }

    /**
     * Static, so it takes the view and the two expand amounts without a helper instance.
     */
    public static void expandTouchArea(final View bigView, final int expandX, final int expandY) {
        JniLib1729765002.cV(bigView, expandX, expandY, 2394);
    }

    private int getWidth() {
        return width;
    }

    private int getHeight() {
        return height;
    }

    /**
     * Returns a ViewGroup from cL for a root, a position and a callback.
     */
    private ViewGroup resolveTouchTarget(ViewGroup root, final Point viewPosition,
                                         final TouchCallback callback) {
        return (ViewGroup) JniLib1729765002.cL(this, root, viewPosition, callback, 2391);
    }

    private ViewGroup resolveFilteredTarget(ViewGroup root, TouchFilter filter) {
        return (ViewGroup) JniLib1729765002.cL(this, root, filter, 2392);
    }

    private void setDownPosition(float x, float y) {
        JniLib1729765002.cV(this, x, y, 2393);
    }

    /**
     * accept returns a yes-or-no decision for each event it is given.
     */
    public interface TouchFilter {
        boolean accept(MotionEvent event);
    }

    public interface TouchCallback {
        void onTouched(MotionEvent event);
    }

}
