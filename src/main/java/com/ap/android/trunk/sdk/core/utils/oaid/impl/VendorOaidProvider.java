/*
 * Vendor OAID provider; ignores its context and reports unsupported.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.content.Context;

public final class VendorOaidProvider extends UnknownOaidProvider {
    public VendorOaidProvider(Context context) {
    }
}
