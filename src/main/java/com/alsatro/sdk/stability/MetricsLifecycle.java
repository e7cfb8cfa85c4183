/*
 * Start/stop contract for extra metrics work that the coordinator runs after the crash monitor.
 */
package com.alsatro.sdk.stability;

import android.content.Context;

public interface MetricsLifecycle {
    void start(Context context);
    void stop();
}
