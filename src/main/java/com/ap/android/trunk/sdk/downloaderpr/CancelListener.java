/*
 * Single-method callback interface: implementers react in onCancel, which takes no arguments and
 * returns nothing.
 */
package com.ap.android.trunk.sdk.downloaderpr;

public interface CancelListener {
    void onCancel();
}
