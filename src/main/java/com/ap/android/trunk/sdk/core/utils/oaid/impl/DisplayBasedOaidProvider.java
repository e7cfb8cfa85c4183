/*
 * Display-based OAID provider; ignores its context and reports unsupported.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.content.Context;

public final class DisplayBasedOaidProvider extends UnknownOaidProvider {
    public DisplayBasedOaidProvider(Context context) {
    }
}
