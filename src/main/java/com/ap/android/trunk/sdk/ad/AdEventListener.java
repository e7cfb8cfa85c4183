/*
 * A callback interface with two no-argument methods, onReady and onError.
 */
package com.ap.android.trunk.sdk.ad;

public interface AdEventListener {

    void onReady();

    void onError();
}
