/*
 * Property-based OAID provider; ignores its context and reports unsupported.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.content.Context;

public final class PropertyOaidProvider extends UnknownOaidProvider {
    public PropertyOaidProvider(Context context) {
    }
}
