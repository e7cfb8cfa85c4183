/*
 * Secondary vendor OAID provider; ignores context, always reports unsupported.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.content.Context;

public final class SecondaryVendorOaidProvider extends UnknownOaidProvider {
    public SecondaryVendorOaidProvider(Context context) {
    }
}
