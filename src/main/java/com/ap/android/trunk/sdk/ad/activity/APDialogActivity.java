/*
 * An activity that offers a two-outcome Callback and is driven by static state: one Callback, an
 * Activity reference, a counter and a showing flag. Because that state is static, it is shared
 * across the whole process, so only one stored callback exists at a time. The static entry points,
 * lifecycle callbacks and view lookups pass their work to JniLib1729765002's cV, cZ or cL.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.fort.andJni.JniLib1729765002;

public class APDialogActivity extends Activity {

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    private static final int STYLE_DEFAULT = 0;
    private static final int STYLE_CUSTOM = 1;

    /**
     * A static Activity reference keeps that activity reachable, and its views in memory, until
     * the field is cleared.
     */
    private static Activity dialogActivity;

    private static int counter;
    private static boolean dialogShowing;
    private static Callback callback;

    private boolean dismissed = false;

    /**
     * Sets dismissed and always returns true, so callers can chain it inside a condition.
     */
    static boolean access$34300(APDialogActivity activity) {
        activity.dismissed = true;
        return true;
    }

    static Callback access$34400() {
        return callback;
    }

    private static void dismissDialog(String message) {
        JniLib1729765002.cV(message, 187);
    }

    public static void showDialog(String id, Callback dialogCallback) {
        JniLib1729765002.cV(id, dialogCallback, 188);
    }

    public static boolean isShowing() {
        return JniLib1729765002.cZ(189);
    }

    /**
     * The cast requires the result of cL to be a View or null, or a ClassCastException follows.
     */
    private View findViewByName(String aID) {
        return (View) JniLib1729765002.cL(this, aID, 190);
    }

    private View findTextView(String aID) {
        return (View) JniLib1729765002.cL(this, aID, 191);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JniLib1729765002.cV(this, savedInstanceState, 184);
    }

    @Override
    protected void onDestroy() {
        JniLib1729765002.cV(this, 185);
    }

    @Override
    protected void onStop() {
        JniLib1729765002.cV(this, 186);
    }

    private static void resetState() {
        JniLib1729765002.cV(192);
    }

    @Override
    public void onBackPressed() {
        JniLib1729765002.cV(this, 183);
    }
}
