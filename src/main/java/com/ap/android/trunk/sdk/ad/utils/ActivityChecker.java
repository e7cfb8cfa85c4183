/*
 * Gives a static check on whether a Context is a live Activity, plus a constructor that passes
 * itself to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.app.Activity;
import android.content.Context;

import com.fort.andJni.JniLib1729765002;

public final class ActivityChecker {

    // 检查activity是否还活着
    public static boolean isActivityAlive(Context context) {
        // instanceof is false for null, so a null context returns false without throwing.
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return !activity.isDestroyed() && !activity.isFinishing();
    }

    public ActivityChecker() {
        JniLib1729765002.cV(this, 2383);
    }
}
