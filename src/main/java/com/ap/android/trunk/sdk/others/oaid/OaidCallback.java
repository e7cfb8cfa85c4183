/*
 * Three outcomes of an OAID request: a value, unavailable, or an exception.
 */
package com.ap.android.trunk.sdk.others.oaid;

public interface OaidCallback {
    void onOaidReceived(String oaid);

    void onUnavailable();

    void onError(Exception e);
}
