/*
 * Mobile services OAID provider; ignores its context, reports unsupported.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.content.Context;

public final class MobileServicesOaidProvider extends UnknownOaidProvider {
    public MobileServicesOaidProvider(Context context) {
    }
}
