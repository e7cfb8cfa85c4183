/*
 * One-shot completion callback with no result or error argument.
 */
package com.ap.android.trunk.sdk.tick.bridge;

public interface ModuleLoadListener {
    void done();
}
