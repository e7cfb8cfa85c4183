/*
 * Registers broadcast receivers through a Context. registerReceiverCompat checks its arguments and
 * picks the registerReceiver overload by platform level. registerReceiver and
 * registerReceiverInternal pass their arguments to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.others.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.fort.andJni.JniLib1729765002;

public final class ReceiverRegistrar {
    /**
     * Values passed as the flags argument of Context.registerReceiver.
     */
    public static final int RECEIVER_EXPORTED = 0x2;
    public static final int RECEIVER_NOT_EXPORTED = 0x4;

    public ReceiverRegistrar() {
        JniLib1729765002.cV(this, 4746);
    }

    private static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver,
                                                IntentFilter filter, boolean exported) {
        Intent intent;

        if ((((context != null) && (receiver != null)) && (filter != null))) {
            // 0x21 is API level 33. From that level on, the three-argument overload is used with
            // the exported or not-exported flag.
            if ((Build.VERSION.SDK_INT >= 0x21)) {
                intent = context.registerReceiver(receiver, filter,
                        ((exported != false) ? RECEIVER_EXPORTED : RECEIVER_NOT_EXPORTED));
            } else {
                // Below that level the two-argument overload is used, and exported has no effect.
                intent = context.registerReceiver(receiver, filter);
            }
        } else {
            // A non-null empty Intent, whereas the platform call returns null when there is no
            // sticky broadcast, so callers cannot treat null as the failure signal.
            intent = new Intent();
        }

        return intent;
    }

    private static Intent registerReceiverInternal(Context context, BroadcastReceiver receiver,
                                                  IntentFilter filter) {
        return (Intent) JniLib1729765002
                .cL(context, receiver, filter, 4748);
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return (Intent) JniLib1729765002
                .cL(context, receiver, filter, 4747);
    }
}
