/*
 * Receives a ModuleLoader's outcome; a failure carries the exception's text.
 */
package com.ap.android.trunk.sdk.dynamic;

public interface IModuleLoaderListener {
    void onSuccess();

    void onFailure(String message);
}
