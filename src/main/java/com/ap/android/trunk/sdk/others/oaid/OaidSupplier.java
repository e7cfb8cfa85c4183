/*
 * A source of the OAID: check isSupported, then requestOaid answers through an OaidCallback.
 */
package com.ap.android.trunk.sdk.others.oaid;

public interface OaidSupplier {
    boolean isSupported();

    void requestOaid(OaidCallback callback);
}
