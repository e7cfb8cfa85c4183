/*
 * Outcome of a network SDK's initSdk call: success, or failure with a message.
 */
package com.ap.android.trunk.sdk.ad.base;

public interface InitCallback {

    void onInitSuccess();

    void onInitFailed(String msg);

}
