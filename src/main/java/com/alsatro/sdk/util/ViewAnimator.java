/*
 * The running animator is kept in the view's tag, replacing any other tag, and that is how
 * stopShake finds it. startShake stops any earlier shake first, so only one runs at a time.
 */
package com.alsatro.sdk.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * A button's endless shake: a rotation back and forth around its centre.
 */
public final class ViewAnimator {

    public static void startShake(View view, float degrees, long periodMs) {
        stopShake(view);
        // With degrees 5 and periodMs 400, the view sweeps through 0, -5, 5, -5, 5 and 0 degrees
        // in 400 ms, then repeats.
        ObjectAnimator shake = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -degrees, degrees, -degrees, degrees, 0f);
        shake.setDuration(periodMs);
        shake.setRepeatCount(ValueAnimator.INFINITE);
        view.setTag(shake);
        shake.start();
    }

    public static void stopShake(View view) {
        if (view.getTag() instanceof ObjectAnimator) {
            ((ObjectAnimator) view.getTag()).cancel();
            view.setTag(null);
        }
        view.setRotation(0f);
    }
}
