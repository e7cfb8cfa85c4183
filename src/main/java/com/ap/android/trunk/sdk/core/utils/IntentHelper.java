/*
 * Holds one private static startIntent(Context, Intent) and a public constructor, both of which
 * pass their arguments to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.content.Intent;

import com.fort.andJni.JniLib1729765002;

public final class IntentHelper {
    public IntentHelper() {
        JniLib1729765002.cV(this, 2905);
    }

    private static void startIntent(Context context, Intent intent) {
        JniLib1729765002.cV(context, intent, 2906);
    }
}
